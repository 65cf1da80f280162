/*
 * Builds a request body holding one customer, given its identification number and type mnemonic.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

    public class CustomerRequest3 extends JsonBuilderBase {
        public CustomerRequest3( String identificationNumber, String identificationTypeMnemonic) {
            super();
            Customer customer = new Customer();
            customer.identificationNumber = identificationNumber;
            customer.identificationTypeMnemonic = identificationTypeMnemonic;
            // The mnemonic is also recorded through putValue under a dotted path, besides the
            // field.
            customer.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
            this.customer = customer;
        }


        @Override
        public void buildJson() {
            // Reads the customer field at call time, so a replaced customer is the one merged.
            mergeFrom("customer", customer);
        }

        public Customer customer;
    }
