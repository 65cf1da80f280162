/*
 * Describes the single-invoice lookup to MessageBuilder: the customer and invoice are packed into
 * one InvoiceParams body in the constructor, and that body, the metadata and the optional security
 * header come back from the overridden getters under the service name and version constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Request for the pending invoice of one company and customer number. The security header is
 * sent only when one is given.
 */
public class InvoiceSelectRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectInvoicePMC";
    public static final String VERSION = "1.0";
    public final InvoiceParams body;
    public final ExecutingOperatorBody metadata;
    public final SecurityHeader security;

    public InvoiceSelectRequest(Customer customer, InvoiceData invoice, ExecutingOperatorBody metadata, SecurityHeader security) {
        // The body is built once, so every getBody call returns this same instance, unlike
        // InvoiceListRequest, which builds a new one on each call.
        this.body = new InvoiceParams(customer, invoice);
        this.metadata = metadata;
        this.security = security;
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
        // This is whatever was passed to the constructor, which may be null.
        return security;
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
