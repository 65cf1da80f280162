/*
 * Payment request body: buildJson writes the funding source, a segment name read from the shared
 * configuration context, and the customer, origin company and invoice sections.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class PaymentRequest2 extends BaseRequest {
   public Object payment;
   public Customer customer;
   public EftOriginCompany2 eftOriginCompany;
   public InvoiceData invoice;
   public SystemUser systemUser;

   public PaymentRequest2(Object payment, Customer customer, EftOriginCompany2 eftOriginCompany, InvoiceData invoice, SystemUser systemUser) {
      this.payment = payment;
      this.customer = customer;
      this.eftOriginCompany = eftOriginCompany;
      this.invoice = invoice;
      this.systemUser = systemUser;
   }

   @Override
   public void buildJson() {
      Object payment = this.payment;
      // Account payments go under "account"; any other object goes under "creditCard", and only in
      // that case is the system user written.
      if (payment instanceof Account) {
         this.mergeFrom("account", (Account)payment);
      } else {
         this.putValue("creditCard", payment);
         this.mergeFrom("systemUser", this.systemUser);
      }

      String segment;
      // Any failure, including a value that is not a String, prints the stack trace and leaves an
      // empty segment name, so the body is still built.
      try {
         segment = (String)JsonUtils.getValueByPath("us.systemUser.bankSegment.segment", ConfigManager3.getInstance().context);
      } catch (Exception e) {
         e.printStackTrace();
         segment = "";
      }

      this.putValue("segment.name", segment);
      this.mergeFrom("customer", this.customer);
      this.mergeFrom("eftOriginCompany", this.eftOriginCompany);
      this.mergeFrom("invoice", this.invoice);
   }
}
