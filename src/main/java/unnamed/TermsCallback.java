/*
 * Continues the terms acceptance flow by starting the business banking check with the stored
 * activity, user and acceptance flag. Errors and receipts lead to the same call, and neither JSON
 * payload is read.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity;

public class TermsCallback implements ReceiptCallback {

    public final AdhesionTermsAndConditionsActivity activity;
    public final RespondentUser user;
    public final Boolean acceptFlag;

    public TermsCallback(AdhesionTermsAndConditionsActivity activity, RespondentUser user,
                         Boolean acceptFlag) {
        this.activity = activity;
        this.user = user;
        this.acceptFlag = acceptFlag;
    }

    @Override
    public void onError(JsonObject error) {
        // Ignore errors
        AdhesionTermsAndConditionsActivity.startBusinessBankingCheck(activity, user, acceptFlag);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Identical to onError: the receipt content does not affect what happens next.
        AdhesionTermsAndConditionsActivity.startBusinessBankingCheck(activity, user, acceptFlag);
    }
}
