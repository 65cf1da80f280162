/*
 * Keeps the selections and lookup lists of an insurance purchase flow in one ViewModel, together
 * with a repository and two LiveData status holders. The constructor creates both LiveData
 * objects, sets isNewEmail to "false" and calls resetSelections, so every selection field starts
 * as an empty object or empty string rather than null. resetSelections can be called again to
 * start over. It leaves the repository, the lists and isNewEmail unchanged.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.Country;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.ProvinceCode;
import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

public class InsurancePurchaseViewModel extends ViewModel {

    public InsuranceRepository repository;

    public InsuranceType insuranceTypeSelected;

    public InsuranceCompany companySelected;

    public InsurancePlan planSelected;

    public String hasCoverageSelected;

    public String isNewEmail;

    public PaymentMethod paymentMethodSelected;

    public Address addressSelected;

    public String phoneSelected;

    public String mailSelected;

    public String monthValueSelected;

    public static final String MEANS_SHIPPING = "meansShipping";
    public static final String MEANS_SHIPPINGS = "meansShippings";

    public ArrayList<MeansShipping> meansShippings = new ArrayList<>();

    public ArrayList<ProvinceCode> provinceCodes = new ArrayList<>();

    public ArrayList<InsuranceCoverage> insuranceCoverages = new ArrayList<>();

    public ArrayList<InsuranceCoverage> insuranceCoveragesAditionalsSelected = new ArrayList<>();

    public ArrayList<InsuranceCoverage> setInsuranceCoveragesAditionalsOriginal = new ArrayList<>();

    /**
     * Both status holders are created once in the constructor and no method here replaces them, so
     * observers attached once stay attached.
     */
    public MutableLiveData<ViewState> getMeansShippingsStatus;

    public MutableLiveData<ViewState> getProvincesStatus;

    /**
     * Returns the list itself rather than a copy, so a caller's changes to it show up in the view
     * model.
     */
    public ArrayList<MeansShipping> getMeansShippings(){
        return meansShippings;
    }

    public InsurancePurchaseViewModel(InsuranceRepository repository){
        this.repository = repository;
        getMeansShippingsStatus = new MutableLiveData<>();
        getProvincesStatus = new MutableLiveData<>();
        isNewEmail = "false";
        resetSelections();
    }

    public void resetSelections(){
        insuranceTypeSelected = new InsuranceType();
        companySelected = new InsuranceCompany();
        hasCoverageSelected = "";
        mailSelected = "";
        phoneSelected = "";
        planSelected = new InsurancePlan(new JsonObject());
        paymentMethodSelected = new PaymentMethod();
        monthValueSelected = "";
        mailSelected = "";
        addressSelected = new Address();
        // A reset always turns both plan flags off.
        showPlansContent = false;
        showPlans = false;
    }

    /**
     * If the incoming address has no country, it gets a default country with code
     * "ARG" and description "Argentina" before it replaces the stored one.
     */
    public void setAddress(Address addressSelected){
        // The passed Address is changed in place, so the caller's object also gains the default
        // country. An address that already has a country is stored unchanged.
        if(addressSelected.country == null) {
            Country country = new Country(new JsonObject());
            addressSelected.country = country;
            country.setMnemonic("ARG");
            country.setShortDesc("Argentina");
        }
        this.addressSelected = addressSelected;
    }
    /**
     * These fields have no initializer; resetSelections, which the constructor runs, sets both to
     * false.
     */
    public boolean showPlans;
    public boolean showPlansContent;
}
