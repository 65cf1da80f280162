package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request for the customer's PMC identifications (one invoice each, with its origin company), so a
 * payment can start from the invoices already linked to a company.
 */
public class CustomerLookupTask extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectInvoiceIdentificationsPMC";
    public static final String VERSION = "1.0";
    public final Customer customer;
    public final ExecutingOperatorBody metadata;

    public CustomerLookupTask(Customer customer, ExecutingOperatorBody metadata) {
        this.customer = customer;
        this.metadata = metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("customer", customer);
            }
        };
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
