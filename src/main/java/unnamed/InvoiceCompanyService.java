/*
 * Describes the massiveSelectInvoiceCompanyPMC service message, version 1.0. Its body wraps the
 * customer and invoice data in a CustomerInvoiceRequest, its metadata is the executing operator
 * body passed in, and it supplies no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class InvoiceCompanyService extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectInvoiceCompanyPMC";
    public static final String VERSION = "1.0";

    public CustomerInvoiceRequest body;
    public ExecutingOperatorBody metadata;

    public InvoiceCompanyService(Customer customer, InvoiceData invoiceData, ExecutingOperatorBody executingOperatorBody) {
        // The request is built once here; assigning the body field later changes what getBody
        // returns.
        this.body = new CustomerInvoiceRequest(customer, invoiceData);
        this.metadata = executingOperatorBody;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
