/*
 * Continues the wallet branch after the virtual wallet request. It sends a customer modification
 * with the phone number from the submitted form for the systemUser userId, then hands on to
 * ConsolidatedPositionCallback. If the wallet request fails, the flow falls back to token
 * authentication.
 */
package ar.bramevan.custom.adhesion;

import unnamed.ForwardingCallback8;
import unnamed.JsonObject;
import unnamed.ModifyCustomerRequest;
import unnamed.ReceiptCallback;

class PhoneCallback implements ReceiptCallback {
    final SystemUserCallback systemUserCallback;
    /**
     * The systemUser userId read by SystemUserCallback, possibly empty; AccountsCallback later
     * writes it into mRespondentUser.
     */
    final String userId;

    PhoneCallback(SystemUserCallback systemUserCallback, String userId) {
        this.systemUserCallback = systemUserCallback;
        this.userId = userId;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        final String phoneNumber = (($AutoValue_AdhesionForm) systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.form).phone;
        new ModifyCustomerRequest(userId, phoneNumber)
                .send(new ForwardingCallback8(new ConsolidatedPositionCallback(this)));
    }

    @Override
    public void onError(JsonObject errorResponse) {
        AdhesionTermsAndConditionsActivity activity = systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
    }
}
