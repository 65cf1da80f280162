/*
 * Turns a loan-offer service response into carousel data for the view model. The new-loan and
 * renewal principal amounts are each parsed and checked for a value above zero. Any positive offer
 * has its details saved. Both offers are then published together on actualStep, along with the
 * renewing flag.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.model.AutoValue_LoanOffer;
import ar.bramevan.custom.globalPosition.model.AutoValue_RenewLoanOffer;

import org.jetbrains.annotations.NotNull;

public final class LoanOffersCallback implements ReceiptCallback {
   public final CarrouselViewModel viewModel;
   public final boolean renewing;

   @Override
   public void onError(@NotNull JsonObject response) {
      // On error, both offers are published as unavailable with amount 0.0.
      this.viewModel.actualStep.setValue(new CarouselData(new AutoValue_LoanOffer(false, 0.0), new AutoValue_RenewLoanOffer(false, 0.0), this.renewing));
   }

   @Override
   public void onReceiptReady(@NotNull JsonObject response) {
      double loanAmount;
      try {
         // A missing path, a null value or non-numeric text all fall into the catch. For example,
         // "15000.5" parses to 15000.5, while "" gives 0.0.
         loanAmount = Double.parseDouble(JsonUtils.getValue("loanSimulationTo.loPrincipalAmount", response).toString());
      } catch (Exception e) {
         e.printStackTrace();
         loanAmount = 0.0;
      }

      AutoValue_LoanOffer loanOffer;
      // Zero and negative amounts both count as no offer.
      if (loanAmount > 0.0) {
         loanOffer = new AutoValue_LoanOffer(true, loanAmount);
         // Only a positive simulation response is stored for later use.
         LoanOfferStore.saveSimulation(response);
      } else {
         loanOffer = new AutoValue_LoanOffer(false, 0.0);
         // With no offer, the saved state is rebuilt so that its loanOffer records the unavailable
         // offer; in the positive branch it is left untouched.
         $AutoValue_GlobalPositionSavedState.GeneratedStateBuilder builder = ($AutoValue_GlobalPositionSavedState.GeneratedStateBuilder) this.viewModel.savedState.toBuilder();
         builder.loanOffer = loanOffer;
         GlobalPositionSavedState state = builder.build();
         this.viewModel.savedState = state;
      }

      double renewAmount;
      try {
         // The renewal amount is parsed the same way, on its own. A failure here does not affect
         // the loan offer.
         renewAmount = Double.parseDouble(JsonUtils.getValue("loanRenovationTo.loPrincipalAmount", response).toString());
      } catch (Exception e) {
         e.printStackTrace();
         renewAmount = 0.0;
      }

      AutoValue_RenewLoanOffer renewLoanOffer;
      if (renewAmount > 0.0) {
         try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("loanRenovationFrom.loPrincipalAmount", "wf.loanRennovationFrom.loPrincipalAmount");
            keysMapping.keysMapping.put("loanRenovationTo.loPrincipalAmount", "wf.loanRennovationTo.loPrincipalAmount");
            // Both renewal amounts are stored under the fixed functionality "RF-06-20". A failed
            // save is only printed, and the renewal offer is still published.
            ConfigManager3.getInstance().saveMappedKeys(keysMapping.keysMapping, response, "RF-06-20");
         } catch (Exception e) {
            e.printStackTrace();
         }
         renewLoanOffer = new AutoValue_RenewLoanOffer(true, renewAmount);
      } else {
         renewLoanOffer = new AutoValue_RenewLoanOffer(false, 0.0);
      }

      // A single update carries both offers, so observers see them together.
      this.viewModel.actualStep.setValue(new CarouselData(loanOffer, renewLoanOffer, this.renewing));
   }

   public LoanOffersCallback(CarrouselViewModel viewModel, boolean renewing) {
      this.viewModel = viewModel;
      this.renewing = renewing;
   }
}
