/*
 * Describes the invoice-list call to MessageBuilder by overriding its getters: the service name,
 * the version, a body made from the customer and company given at construction, the caller's
 * metadata, and no security section. Fields are final and set once in the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request for the customer's adhered PMC invoices and their origin companies. A null company
 * leaves the company filter out of the body.
 */
public class InvoiceListRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectInvoiceAdheredPMC";
    public static final String VERSION = "1.0";
    public final Customer customer;
    public final EftOriginCompany2 company;
    public final ExecutingOperatorBody metadata;

    public InvoiceListRequest(Customer customer, EftOriginCompany2 company, ExecutingOperatorBody metadata) {
        this.customer = customer;
        this.company = company;
        this.metadata = metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Each call returns a new anonymous builder, which reads the customer and company fields
        // when its buildJson runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("customer", customer);
                // The dotted name puts the company under the invoice's "eftOriginCompany" entry
                // rather than at the top level.
                mergeFrom("invoice.eftOriginCompany", company);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // This call sends no security section, unlike InvoiceSelectRequest.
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
