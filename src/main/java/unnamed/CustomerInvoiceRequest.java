/*
 * Request body that pairs a customer with invoice data and merges them under the "customer" and
 * "invoice" keys when the JSON is built.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerInvoiceRequest extends JsonBuilderBase {

    public Customer customer;
    public InvoiceData invoice;

    public CustomerInvoiceRequest(Customer customer, InvoiceData invoice) {
        this.customer = customer;
        this.invoice = invoice;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("invoice", invoice);
    }
}
