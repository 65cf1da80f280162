package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of the new mutual fund account request: the customer's identification and, inside the
 * customer, the e-mail contact (as the customer data read it).
 */
public class MutualFundNewAccountBody extends JsonBuilderBase {
    public final Customer customer;
    public final ElectronicsContact electronicsContact;

    public MutualFundNewAccountBody(Customer customer, ElectronicsContact electronicsContact) {
        this.customer = customer;
        this.electronicsContact = electronicsContact;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("customer.electronicsContact", electronicsContact);
    }
}
