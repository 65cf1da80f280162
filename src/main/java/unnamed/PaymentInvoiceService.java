/*
 * Builds a request message for the service named by SERVICE_NAME at VERSION, handing its metadata,
 * body and security parts to MessageBuilder through the overridden getters. The constructor wraps
 * the channel in an ExecutingOperatorBody and packs invoice, customer, origin company, invoice
 * data and system user into a PaymentRequest2. The security header is stored unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Pago servicios
 */
public class PaymentInvoiceService extends MessageBuilder {

    /**
     * Returned by getServiceName and getVersion, so the message is always tagged with this name
     * and version.
     */
    public static final String SERVICE_NAME = "processInvoiceServicePaymentWithKeyPMC";
    public static final String VERSION = "1.6";

    public ExecutingOperatorBody metadata;
    public PaymentRequest2 body;
    public SecurityHeader security;

    public PaymentInvoiceService(
            Object invoice,
            Customer customer,
            EftOriginCompany2 eftOriginCompany,
            InvoiceData invoiceData,
            String channel,
            SecurityHeader security,
            SystemUser systemUser) {
        // Each instance builds fresh metadata and body objects from the constructor arguments.
        this.metadata = new ExecutingOperatorBody(channel);
        this.body = new PaymentRequest2(invoice, customer, eftOriginCompany, invoiceData, systemUser);
        this.security = security;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returned as the header that was passed to the constructor, which may be null.
        return this.security;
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
