/*
 * Assembles a loan insurance request by merging six component objects under named prefixes, then
 * adds one enabledSuite value under the generic prefix. The constructor reads a bit mask that can
 * replace enabledSuite with an empty default.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.ModuleStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InsuranceLoanRequest extends JsonBuilderBase {

   @NotNull
   public final GenericParamsBuilder generic;
   @NotNull
   public final FundDestinyStep fundDestiny;
   @NotNull
   public final InsuranceCompany insuranceCompany;
   @NotNull
   public final ModuleStatus moduleStatus;
   @NotNull
   public final LoanSection loan;
   @NotNull
   public final SecurityRequest request;
   /**
    * The only mutable field and the only nullable one; it stays null when null is passed without
    * the default bit.
    */
   @Nullable
   public String enabledSuite;
   @NotNull
   public static final InsuranceLoanRequest.Companion Companion = new InsuranceLoanRequest.Companion((DefaultConstructorMarker)null);

   @Override
   public void buildJson() {
      this.mergeFrom("generic", this.generic);
      this.mergeFrom("fundDestiny", this.fundDestiny);
      this.mergeFrom("insuranceCompany", this.insuranceCompany);
      this.mergeFrom("moduleStatus", this.moduleStatus);
      this.mergeFrom("loan", this.loan);
      // The request field is merged under "securityRequest", not under its own name.
      this.mergeFrom("securityRequest", this.request);
      // Written after the generic object has been merged, under that same prefix.
      this.putValue("generic.enabledSuite", this.enabledSuite);
   }

   public InsuranceLoanRequest(@NotNull GenericParamsBuilder generic, @NotNull FundDestinyStep fundDestiny, @NotNull InsuranceCompany insuranceCompany, @NotNull ModuleStatus moduleStatus, @NotNull LoanSection loan, @NotNull SecurityRequest request, @Nullable String enabledSuite, int defaultsMask) {
      super();
      // bit 0x40 of the mask selects the default (empty) enabledSuite
      if ((defaultsMask & 64) != 0) {
         // Example: a mask of 64 with enabledSuite "X" stores ""; a mask of 0 keeps "X", or null
         // if null was passed. Other bits are not checked here.
         enabledSuite = "";
      }

      this.generic = generic;
      this.fundDestiny = fundDestiny;
      this.insuranceCompany = insuranceCompany;
      this.moduleStatus = moduleStatus;
      this.loan = loan;
      this.request = request;
      this.enabledSuite = enabledSuite;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
