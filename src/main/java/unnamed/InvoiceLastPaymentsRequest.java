/*
 * Builds the service message that asks for an invoice's last payments. The constructor puts the
 * origin company id into an EftOriginCompany2 builder and merges that builder into an InvoiceData
 * under "invoice.eftOriginCompany". It then wraps the invoice data with the customer in
 * InvoiceParams. Metadata is passed through unchanged, and there is no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class InvoiceLastPaymentsRequest
  extends MessageBuilder
{
  public static final String SERVICE_NAME = "massiveSelectInvoiceLastPaymentsPMC";
  public static final String VERSION = "1.3";

  public InvoiceParams body;
  public ExecutingOperatorBody metadata;

  public InvoiceLastPaymentsRequest(Customer customer, String eftOriginCompanyId, ExecutingOperatorBody metadata)
  {
    JsonBuilderBase company = new EftOriginCompany2();
    company.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);
    InvoiceData invoiceData = new InvoiceData();
    invoiceData.mergeFrom("invoice.eftOriginCompany", company);

    this.body = new InvoiceParams(customer, invoiceData);
    this.metadata = metadata;
  }

  @Override
  public JsonBuilderBase getBody()
  {
    return this.body;
  }

  @Override
  public JsonBuilderBase getMetadata()
  {
    return this.metadata;
  }

  @Override
  public JsonBuilderBase getSecurity()
  {
    return null;
  }

  @Override
  @NonNull
  public String getServiceName() {
    // This literal and SERVICE_NAME hold the same value and must change together, as must "1.3"
    // and VERSION.
    return "massiveSelectInvoiceLastPaymentsPMC"; } 
  @Override
  @NonNull
  public String getVersion() { return "1.3"; }
}
