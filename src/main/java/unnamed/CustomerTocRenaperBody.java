package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of the TOC/RENAPER attempt-count requests: the customer's identification type and number
 * under "customer", how much to add to the failed-attempt count (generic.increment) and whether the
 * count is reset (generic.reset).
 */
public class CustomerTocRenaperBody extends BaseRequest {
    public Customer customer;
    public int increment;
    public boolean reset;

    public CustomerTocRenaperBody(String identificationType, String identificationNumber, int increment, boolean reset) {
        Customer c = new Customer();
        c.identificationNumber = identificationNumber;
        c.setIdentificationTypeMnemonic(identificationType);
        this.customer = c;
        this.increment = increment;
        this.reset = reset;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        // Residence is fixed to "ARG" and banking type to "RETAIL_BANKING"; only the identification
        // type and number vary, with increment and reset sent under generic.
        this.putValue("customer.residenceCode.mnemonic", "ARG");
        this.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
        putValue("generic.increment", increment);
        putValue("generic.reset", reset);
    }
}
