/*
 * Builds the modifyInvoiceAdheredAliasPMC service request, version 1.0, which carries a new alias
 * for an invoice. The constructor assembles a customer, an origin-company holder and invoice data
 * into the body and wraps the operator id as metadata. The MessageBuilder getters then hand these
 * parts out, and no security part is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ModifyInvoiceAliasRequest extends MessageBuilder {

  public static final String SERVICE_NAME = "modifyInvoiceAdheredAliasPMC";
  public static final String VERSION = "1.0";

  public CustomerInvoiceRequest body;
  public ExecutingOperatorBody metadata;

  public ModifyInvoiceAliasRequest(
      String newAlias,
      String custIdNum,
      String custIdType,
      String eftOriginCompanyId,
      String invoiceNumId,
      String execOpeId) {
    Customer customer = new Customer();
    customer.identificationNumber = custIdNum;
    customer.identificationTypeMnemonic = custIdType;
    // The type mnemonic is set both as a field and under the dotted key, so both forms hold it.
    customer.putValue("customer.identificationType.mnemonic", custIdType);

    EftOriginCompany2 eftOriginCompanyHolder = new EftOriginCompany2();
    eftOriginCompanyHolder.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);

    InvoiceData invoiceData = new InvoiceData();
    invoiceData.putValue("invoice.alias", newAlias);
    invoiceData.putValue("invoice.identificationNumber", invoiceNumId);
    // The company holder is nested inside the invoice data rather than placed beside it in the
    // body.
    invoiceData.putObject("invoice.eftOriginCompany", eftOriginCompanyHolder);

    body = new CustomerInvoiceRequest(customer, invoiceData);

    metadata = new ExecutingOperatorBody(execOpeId);
  }

  @Override
  public JsonBuilderBase getBody() {
    return body;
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

  @Override
  public JsonBuilderBase getMetadata() {
    return metadata;
  }

  /**
   * Returns null, so the request carries no security part.
   */
  @Override
  public JsonBuilderBase getSecurity() {
    return null;
  }
}
