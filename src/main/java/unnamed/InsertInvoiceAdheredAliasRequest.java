/*
 * Builds the request message for the insertInvoiceAdheredAliasPMC service, version 1.0. The
 * constructor assembles a body pairing customer and invoice data, plus a metadata part, and the
 * MessageBuilder getters hand these out; getSecurity returns null, so no security part is
 * supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class InsertInvoiceAdheredAliasRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "insertInvoiceAdheredAliasPMC";
    public static final String VERSION = "1.0";
    public CustomerInvoiceRequest body;
    public ExecutingOperatorBody metadata;

    public InsertInvoiceAdheredAliasRequest(String alias, String customerId, String customerIdentificationTypeMnemonic, String eftOriginCompanyId, String companyId, String aliasId) {

        Customer customer = new Customer();
        customer.identificationNumber = customerId;
        customer.identificationTypeMnemonic = customerIdentificationTypeMnemonic;
        // The identification type mnemonic is stored both as a field and under its dotted key.
        customer.putValue("customer.identificationType.mnemonic", customerIdentificationTypeMnemonic);

        EftOriginCompany2 eftOrigin = new EftOriginCompany2();
        eftOrigin.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);

        // The invoice's identification number comes from the companyId argument, not from the
        // customer.
        InvoiceData invoice = new InvoiceData();
        invoice.putValue("invoice.alias", alias);
        invoice.putValue("invoice.identificationNumber", companyId);
        // The origin company object is attached under the invoice.eftOriginCompany key.
        invoice.mergeFrom("invoice.eftOriginCompany", eftOrigin);

        body = new CustomerInvoiceRequest(customer, invoice);

        // Metadata is built from aliasId alone.
        metadata = new ExecutingOperatorBody(aliasId);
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

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
