/*
 * Builds the request that deletes an invoice alias. The constructor fills a customer and an
 * invoice with values under dotted keys, nests the originating company inside the invoice, and
 * pairs the resulting body with a header built from the RSA token. The overridden getters expose
 * that body and header, together with the fixed service name and version, to the ServiceRequest2
 * base. They report no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class DeleteInvoiceAdheredAliasRequest extends ServiceRequest2 {

    public static final String SERVICE_NAME = "deleteInvoiceAdheredAliasPMC";
    public static final String VERSION = "1.0";
    public RequestHeader metadata;
    public CustomerInvoiceRequest body;

    public DeleteInvoiceAdheredAliasRequest(String alias, String identificationNumber, String identificationTypeMnemonic, String eftOriginCompanyId, String invoiceId, String rsaToken) {

        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationTypeMnemonic = identificationTypeMnemonic;
        // The mnemonic is set both as a plain field and under a dotted key, so it appears in both
        // forms on the customer.
        customer.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);

        EftOriginCompany2 eftOriginCompany = new EftOriginCompany2();
        eftOriginCompany.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);

        InvoiceData invoice = new InvoiceData();
        invoice.putValue("invoice.alias", alias);
        invoice.putValue("invoice.identificationNumber", invoiceId);
        // The company object is filled before this call so that its value is present when it is
        // merged under the invoice.eftOriginCompany key.
        invoice.mergeFrom("invoice.eftOriginCompany", eftOriginCompany);

        this.body = new CustomerInvoiceRequest(customer, invoice);
        this.metadata = new RequestHeader(rsaToken);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public BaseRequest getMetadata() {
        return this.metadata;
    }

    @Override
    public BaseRequest getSecurity() {
        // Returns null, so this request has no separate security part.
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
