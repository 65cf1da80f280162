/*
 * Handles the response that carries the created systemUser. It extracts the userId and then either
 * links the virtual wallet or goes straight to token authentication; the choice reads the
 * activity's mAdhesionForm, not the form carried by AdhesionFormCallback. On error it marks the
 * feedback properties as failed and shows the error fragment with them.
 */
package ar.bramevan.custom.adhesion;

import unnamed.ForwardingObserver2;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.VirtualWalletRequest;

class SystemUserCallback implements ReceiptCallback {
    final IdentityCheckCallback identityCheckCallback;

    SystemUserCallback(IdentityCheckCallback identityCheckCallback) {
        this.identityCheckCallback = identityCheckCallback;
    }

    @Override
    public void onReceiptReady(final JsonObject response) {

        // userId stays empty when the response has no systemUser object or that object has no
        // userId, and the empty value is passed on as it is.
        String userId = "";
        final JsonObject systemUser = response.optJsonObject("systemUser");
        if(systemUser != null) {
            userId = systemUser.getString("userId","");
        }

        AdhesionTermsAndConditionsActivity activity = identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        $AutoValue_AdhesionForm form = ($AutoValue_AdhesionForm) activity.mAdhesionForm;

        // Only the OTP MODO flow with a refresh token links the virtual wallet before the token step
        if (form.isFromOtpModo && form.tokenRefresh != null && !form.tokenRefresh.refreshToken.isEmpty()) {
            String refreshToken = (($AutoValue_AdhesionForm) activity.mAdhesionForm).tokenRefresh.refreshToken;
            Boolean validate = Boolean.TRUE;

            // validate is sent as true; PhoneCallback continues the chain with the same userId.
            new VirtualWalletRequest(userId,refreshToken,validate)
                    .send(new ForwardingObserver2(new PhoneCallback(this, userId)));
        } else {
            AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                    (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
        }
    }

    @Override
    public void onError(JsonObject errorResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        AdhesionTermsAndConditionsActivity activity = identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        // The transaction is set before the fragment is shown so that the failed outcome travels
        // with the properties.
        activity.adhesionPropertiesForFeedback.transaction = "ADHESION-FAIL";
        activity.showFragmentWithParcelable(activity.getErrorMessage(errorResponse), MacroUtils.getErrorSeverity(errorResponse), activity.adhesionPropertiesForFeedback);
    }
}
