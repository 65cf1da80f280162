/*
 * Carries the five string filters of an EFT accessions query and copies each one under a dotted
 * key when buildJson runs.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EftAccessionsRequest extends JsonBuilderBase {
   @NotNull
   public final String stopDebitStatus;
   @NotNull
   public final String account;
   @NotNull
   public final String company;
   @NotNull
   public final String dueDateFrom;
   @NotNull
   public final String dueDateTo;

   /**
    * Every argument is checked before any field is assigned, so a null makes construction fail
    * with the parameter name, and a built request always holds five non-null strings.
    */
   public EftAccessionsRequest(@NotNull String stopDebitStatus, @NotNull String account, @NotNull String company, @NotNull String dueDateFrom, @NotNull String dueDateTo) {
      super();
      Intrinsics.checkNotNullParameter(stopDebitStatus, "stopDebitStatus");
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(company, "company");
      Intrinsics.checkNotNullParameter(dueDateFrom, "dueDateFrom");
      Intrinsics.checkNotNullParameter(dueDateTo, "dueDateTo");
      this.stopDebitStatus = stopDebitStatus;
      this.account = account;
      this.company = company;
      this.dueDateFrom = dueDateFrom;
      this.dueDateTo = dueDateTo;
   }

   @Override
   public void buildJson() {
      // Keys are written as dotted paths under "eftAccessions". Note the date mapping: dueDateFrom
      // goes to distributionDate and dueDateTo to dueDate, so swapping the arguments swaps the
      // filters.
      this.putValue("eftAccessions.stopDebitStatus.mnemonic", this.stopDebitStatus);
      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.operationId", this.account);
      this.putValue("eftAccessions.invoice.eftOriginCompany.originCustomerName", this.company);
      this.putValue("eftAccessions.distributionDate", this.dueDateFrom);
      this.putValue("eftAccessions.dueDate", this.dueDateTo);
   }
}
