/*
 * Request body holding a customer, an insurance type and a system user; buildJson merges each
 * object, in that order, under its own key: "customer", "insuranceType" and "systemUser".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerInsuranceRequest extends JsonBuilderBase{

    public Customer customer;

    public InsuranceType insuranceType;

    public SystemUser systemUser;

    /**
     * The references are kept as given and read only when buildJson runs.
     */
    public CustomerInsuranceRequest(Customer customer, InsuranceType insuranceType, SystemUser systemUser) {
        this.customer = customer;
        this.insuranceType = insuranceType;
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("insuranceType", insuranceType);
        mergeFrom("systemUser", this.systemUser);

    }


}
