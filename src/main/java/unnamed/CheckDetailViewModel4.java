/*
 * Holds state for a CheckDetail view: the text fields start empty rather than null,
 * showOptionalText is an observable flag for data binding, and checkDetailResponse carries view
 * state to observers. withCuitIdentification sets the identification type on a check detail's
 * customer.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.IdentificationType;

public class CheckDetailViewModel4 extends ViewModel {

    public CheckDetail checkDetail;
    public String clarificationMsg;
    public String btnName;
    public String titleOption;
    public String subtitleOption;
    public ObservableBoolean showOptionalText;
    public MutableLiveData<ViewState> checkDetailResponse;

    public CheckDetailViewModel4() {
        clarificationMsg = "";
        btnName = "";
        titleOption = "";
        subtitleOption = "";
        showOptionalText = new ObservableBoolean();
        checkDetailResponse = new MutableLiveData<>();
    }

    /**
     * Mutates and returns the same object, not a copy; a null checkDetail, account or customer
     * throws NullPointerException.
     */
    public final CheckDetail withCuitIdentification(CheckDetail checkDetail) {
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic("cuit");
        checkDetail.account.customer.identificationType = identificationType;
        return checkDetail;
    }
}
