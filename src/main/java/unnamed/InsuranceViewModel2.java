/*
 * View model for choosing an insurance type and fetching the companies that can quote it for a
 * customer. The customer, selected type, insurances, legend and permissions sit in public fields
 * with getters. Only the selection has a setter; the other fields are filled elsewhere.
 * insuranceCompanyForQuotationStatus is the LiveData through which observers follow the lookup's
 * progress.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Insurance;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import java.util.ArrayList;
import java.util.List;

public class InsuranceViewModel2 extends ViewModel {

    public static final String CUSTOMER_OPERATION_PERMISSION = "customerOperationPermission";
    public static final String CUSTOMER_OPERATION_PERMISSIONS = "customerOperationPermissions";
    public static final String INSURANCE = "insurance";
    public InsuranceRepository repository;
    public ArrayList<Insurance> insurances;
    public InsuranceType insuranceTypeSelected;
    public CustomerCobis customerCobis;
    public String InsuranceLegendContracting;
    public ArrayList<CustomerOperationPermission> customerOperationPermissions;
    public MutableLiveData<ViewState> insuranceCompanyForQuotationStatus;
    public List<InsuranceType> insuranceTypeList;


    public InsuranceViewModel2(InsuranceRepository repository) {
        this.repository = repository;
        this.insuranceCompanyForQuotationStatus = new MutableLiveData<>();
        // Starts as an empty InsuranceType instead of null, so a request sent before any selection
        // still carries a type object.
        this.insuranceTypeSelected = new InsuranceType();
        // Starts empty, so the getter returns an empty list rather than null before any reply.
        this.customerOperationPermissions = new ArrayList<>();
    }


    /**
     * Returns null until the insurances are filled, since the constructor leaves this field unset.
     */
    public ArrayList<Insurance> getInsurances() {
        return insurances;
    }

    public CustomerCobis getCustomerCobis() {
        return customerCobis;
    }

    public InsuranceType getInsuranceTypeSelected() {
        return insuranceTypeSelected;
    }

    public String getInsuranceLegendContracting() {
        return InsuranceLegendContracting;
    }

    public ArrayList<CustomerOperationPermission> getCustomerOperationPermissions() {
        return customerOperationPermissions;
    }

    public void setInsuranceTypeSelected(InsuranceType insuranceTypeSelected) {
        this.insuranceTypeSelected = insuranceTypeSelected;
    }

    /**
     * Asks for the companies that quote the selected type for the customer; InsuranceCallback
     * fills insurances and permissions and reports on insuranceCompanyForQuotationStatus.
     */
    public void getInsurances(MacroAppCompatActivity activity) {
        // Uses setValue rather than postValue, so this method must be called on the main thread.
        insuranceCompanyForQuotationStatus.setValue(ViewState.ofLoading());
        // Expects customerCobis to be set and to be the AutoValue implementation; a null field
        // throws NullPointerException and any other subclass throws ClassCastException.
        Customer customer = (($AutoValue_CustomerCobis) customerCobis).customer;
        // The selected type object is handed to the callback now, so calling
        // setInsuranceTypeSelected before the reply arrives does not change which type the
        // callback holds.
        BSRequestManager.sendRequestAsync(new MassiveSelectInsuranceCompanyForQuotationRequest(customer, insuranceTypeSelected,
                BanelcoSessionHelper.getSystemUserId()).buildMessage(activity.getScreenTitle()), new InsuranceCallback(this, insuranceTypeSelected));
    }


}
