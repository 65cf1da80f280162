/*
 * Holder for insurance data and navigation state. Because it extends ViewModel, it outlives
 * configuration changes of its owner. The collections start empty and requestNumber starts as an
 * empty string, while customerCobis stays null until it is assigned.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import java.util.ArrayList;

public class InsuranceViewModel extends ViewModel {

    public CustomerCobis customerCobis;
    public ArrayList<Insurance> insurances = new ArrayList<>();
    public String requestNumber = "";
    /**
     * Each navigation LiveData starts with no value, so observers receive nothing until a
     * ViewState is set or posted.
     */
    public MutableLiveData<ViewState> goToInsuranceStatus = new MutableLiveData<>();
    public MutableLiveData<ViewState> goToTicketsStatus = new MutableLiveData<>();
    public MutableLiveData<ViewState> goToNewInsuranceStatus = new MutableLiveData<>();
    public ArrayList<InsuranceType> insuranceTypeList = new ArrayList<>();
    public ArrayList<InsuranceType> insuranceTypeListOrdered = new ArrayList<>();

    public CustomerCobis getCustomerCobis() {
        return customerCobis;
    }

    public ArrayList<InsuranceType> getInsuranceTypeListOrdered() {
        return insuranceTypeListOrdered;
    }

    public ArrayList<Insurance> getInsurances() {
        return insurances;
    }
}
