/*
 * Request-body builder that merges the customer and the invoice objects into the JSON under the
 * keys "customer" and "invoice".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class InvoiceParams extends JsonBuilderBase {

    public Customer customer;
    public InvoiceData invoice;

    public InvoiceParams(Customer customer , InvoiceData invoice) {
        this.customer = customer;
        this.invoice = invoice;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("invoice", invoice);
    }

}
