/*
 * Holds screen state for observers: LiveData fields report each step's ViewState and the chosen
 * check detail and beneficiary, plain fields keep the user's form input, and a static parser turns
 * a JSON array into IdentificationType objects.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import java.util.ArrayList;

public class IdentificationViewModel extends ViewModel {

    public MutableLiveData<ViewState> statusToken = new MutableLiveData<>();
    public MutableLiveData<ViewState> statusFinish = new MutableLiveData<>();
    public MutableLiveData<ViewState> statusDetails = new MutableLiveData<>();
    public MutableLiveData<CheckDetail> checkDetailMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Beneficiary> beneficiaryMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ViewState> getIdentificationTypes = new MutableLiveData<>();

    public String addressInput;
    public String nameInput;
    public String numberIdentificationInput;
    public IdentificationType typeIdentificationInput;

    public ArrayList<IdentificationType> identificationTypeArrayList;

    /**
     * Returns the stored list itself, not a copy, and null until something assigns the field.
     */
    public ArrayList<IdentificationType> getIdentificationTypeList() {
        return identificationTypeArrayList;
    }

    /**
     * Reads the nested "enum" object of each element for its mnemonic, shortDesc and longDesc; any
     * exception ends the loop and is only printed, so the caller still gets a list.
     */
    public static ArrayList<IdentificationType> parseIdentificationTypes(JsonArray jsonArray) {
        ArrayList<IdentificationType> identificationTypes = new ArrayList<>();
        try {
            // If the second of three elements throws, the returned list holds only the first; a
            // null array throws at size() and yields an empty list.
            for (int i = 0; i < jsonArray.size(); i++) {

                IdentificationType identificationType = new IdentificationType();
                JsonObject enumObject = jsonArray.getObject(i).getObject("enum");

                String mnemonic = enumObject.getString("mnemonic");
                String shortDesc = enumObject.getString("shortDesc");
                String longDesc = enumObject.getString("longDesc");

                identificationType.setMnemonic(mnemonic);
                identificationType.setShortDesc(shortDesc);
                identificationType.setLongDesc(longDesc);

                identificationTypes.add(identificationType);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return identificationTypes;
    }

    /**
     * LiveData.setValue must run on the main thread, so callers on other threads need to switch
     * first.
     */
    public void setCheckDetail(CheckDetail checkDetail) {
        // Sets the value on the existing LiveData object, so its current observers see this detail.
        this.checkDetailMutableLiveData.setValue(checkDetail);
    }

}
