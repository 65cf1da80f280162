/*
 * Handles the reply to a loan-offer query and decides whether the loan carousel should fetch
 * offers. Offers are wanted when any "stringEntries" item has the value "S". When the
 * "modal_prestamos_primer_login_del_dia" setting is on, they are dropped if the last access and
 * the current date share their first ten characters. A wanted offer triggers a renewal request
 * that is answered by LoanOffersCallback. Every other path, including an error reply, posts
 * CarouselData with both offers disabled at 0.0 and the renewing flag.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.model.AutoValue_LoanOffer;
import ar.bramevan.custom.globalPosition.model.AutoValue_RenewLoanOffer;

import org.jetbrains.annotations.NotNull;

public final class LoanOfferResponseCallback implements ReceiptCallback {

    public final CarrouselViewModel viewModel;
    public final boolean renewing;

    public LoanOfferResponseCallback(
            CarrouselViewModel viewModel,
            boolean renewing
    ) {
        this.viewModel = viewModel;
        this.renewing = renewing;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        viewModel.actualStep.setValue(new CarouselData(new AutoValue_LoanOffer(false, 0.0), new AutoValue_RenewLoanOffer(false, 0.0), renewing));
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        boolean showOffers = false;
        try {
            JsonArray entries = response.getArray("stringEntries");
            int count = entries.length();
            for (int index = 0; index < count; index++) {
                // The loop does not stop at the first match, and a later entry cannot clear the
                // flag, so one "S" anywhere is enough.
                if ("S".equals(entries.getObject(index).getObject("stringEntry").getString("value"))) {
                    showOffers = true;
                }
            }
            // with the flag on, offers are skipped when the last access was today
            if (showOffers && ConfigProvider.INSTANCE.getValue("modal_prestamos_primer_login_del_dia").asBoolean()) {
                String lastAccessDate = BanelcoSessionHelper.getLastAccessDate();
                String currentDate = BanelcoSessionHelper.getCurrentDate();
                // Both dates must be non-empty. Only the first ten characters of each are
                // compared.
                if (lastAccessDate.length() > 0 && currentDate.length() > 0
                        && lastAccessDate.substring(0, 10).equals(currentDate.substring(0, 10))) {
                    showOffers = false;
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        if (showOffers) {
            // The user session is read through the saved state's generated implementation and
            // passed with the renewal request.
            UserSession userSession = (($AutoValue_GlobalPositionSavedState) viewModel.savedState).userSession;
            viewModel.repository.requestLoanRenewal(userSession, new LoanOffersCallback(viewModel, renewing));
        } else {
            viewModel.actualStep.setValue(new CarouselData(new AutoValue_LoanOffer(false, 0.0), new AutoValue_RenewLoanOffer(false, 0.0), renewing));
        }
    }
}
