/*
 * Request body that merges the customer and the invoice into the JSON, under the keys customer and
 * invoice, when buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerInvoiceRequest2 extends BaseRequest {
    public Customer customer;
    public InvoiceData invoice;

    public CustomerInvoiceRequest2(Customer customer, InvoiceData invoice) {
        this.customer = customer;
        this.invoice = invoice;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("invoice", invoice);
    }
}
