/*
 * Describes a call to the "deleteInvoiceAdheredPMC" service, version "1.0". The constructor builds
 * the body from the customer and invoice, and builds the medatada header from the vendor user id.
 * The overridden getters return these two parts together with the service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class DeleteInvoiceAdheredPmcRequest extends ServiceRequest2 {

    public static final String SERVICE_NAME = "deleteInvoiceAdheredPMC";
    public static final String VERSION = "1.0";

    public CustomerInvoiceRequest2 body;
    public RequestHeader medatada;

    public DeleteInvoiceAdheredPmcRequest(Customer client, InvoiceData invoice, String vendorUserId) {
        this.body = new CustomerInvoiceRequest2(client, invoice);
        this.medatada = new RequestHeader(vendorUserId);
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public BaseRequest getBody() {
        return this.body;
    }

    @Override
    public BaseRequest getMetadata() {
        return this.medatada;
    }

    @Override
    public BaseRequest getSecurity() {
        // Returns null, so this request supplies no security part.
        return null;
    }
}
