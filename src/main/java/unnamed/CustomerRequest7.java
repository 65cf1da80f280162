/*
 * Builds a request body for a customer identified by number and type, with retail banking fixed,
 * plus a parameter type. buildJson writes the parameter type at generic.parameterType and merges
 * the customer under customer.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerRequest7 extends JsonBuilderBase {

    public String parameterType;
    public Customer customer;

    public CustomerRequest7(String identificationNumber, String identificationTypeMnemonic,
    String parameterType) {
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationTypeMnemonic = identificationTypeMnemonic;
        // Each value is set both as a field and at its dotted path in the customer's own JSON.
        customer.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        customer.bankingTypeMnemonic = "RETAIL_BANKING";
        customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");

        this.customer = customer;
        this.parameterType = parameterType;
    }

    @Override
    public void buildJson() {
        putValue("generic.parameterType", parameterType);

        mergeFrom("customer", customer);
    }
}
