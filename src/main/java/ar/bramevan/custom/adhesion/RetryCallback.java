/*
 * Final link of the wallet branch: whatever the onboarding request returns, success or error, the
 * flow continues with token authentication. It uses the activity's current respondent user, which
 * by now carries the systemUser userId, and the form's isFromOtpModo flag; the response itself is
 * not read.
 */
package ar.bramevan.custom.adhesion;

import unnamed.JsonObject;
import unnamed.ReceiptCallback;

class RetryCallback implements ReceiptCallback {

    private final AccountsCallback accountsCallback;

    RetryCallback(AccountsCallback accountsCallback) {
        this.accountsCallback = accountsCallback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        AdhesionTermsAndConditionsActivity activity = accountsCallback.consolidatedPositionCallback.phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
    }

    @Override
    public void onError(JsonObject errorResponse) {
        AdhesionTermsAndConditionsActivity activity = accountsCallback.consolidatedPositionCallback.phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
    }
}
