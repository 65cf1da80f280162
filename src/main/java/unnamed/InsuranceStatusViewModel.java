package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.ContactType;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerContacts;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity;

import java.util.ArrayList;

public class InsuranceStatusViewModel extends ViewModel {
    public InsuranceRepository repository;
    public MutableLiveData<ViewState> processInsuranceStatus;
    public String requestNumber;

    /**
     * requestNumber starts empty rather than null. processInsuranceStatus holds no value until one
     * is posted.
     */
    public InsuranceStatusViewModel(InsuranceRepository repo) {
        repository = repo;
        processInsuranceStatus = new MutableLiveData<>();
        requestNumber = "";
    }

    /**
     * Takes out the policy (processInsuranceNewPolicy) with the choices of the purchase: the
     * monthly amount, the mail and phone it is sent to, the paying product and the property's
     * address; its reply's insurance.requestNumber is kept for the summary screen (InsuranceStatusCallback2).
     */
    public void submitInsurance(String monthValue, String isNewEmail, InsuranceCompany company, PaymentMethod paymentMethod,
                                InsurancePlan plan, BankSegment bankSegment, Customer customer, String mail, String phone,
                                CustomerOperationPermission permission, Address address,
                                ArrayList<InsuranceCoverage> coverages, InsuranceType insuranceType) {
        processInsuranceStatus.setValue(ViewState.ofLoading());
        JsonObject type = new JsonObject();
        type.put("mnemonic", "EMAIL");
        ArrayList<CustomerContacts> contacts = new ArrayList<>();
        contacts.add(new CustomerContacts(new ContactType(type), phone, mail));
        // No challenge runs on the way to the confirmation, so no credentials go in a security header.
        new InsuranceNewPolicyRequest(BanelcoSessionHelper.getSystemUserId(), null, monthValue, isNewEmail, company, paymentMethod,
                plan, bankSegment, customer, contacts, permission, address, coverages, insuranceType)
                .sendTo(NewInsuranceActivity.CHANNEL, new InsuranceStatusCallback2(this));
    }
}
