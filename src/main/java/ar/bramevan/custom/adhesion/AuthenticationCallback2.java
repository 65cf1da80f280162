/*
 * Handles the verify-by-alias result. It stores the selected identification number, then starts
 * device association with the selected ID type and number, passing an IdentityCheckCallback that
 * continues the chain. An exception thrown while starting the association goes to that callback's
 * onError with an empty JsonObject, so the user still sees an error screen. A failed verification
 * instead dismisses the progress dialog and shows an API error.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;

import unnamed.AuthenticationHelper;
import unnamed.ConfigManager3;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class AuthenticationCallback2 implements ReceiptCallback {
    final AdhesionFormCallback adhesionFormCallback;
    /**
     * Received from AdhesionFormCallback, so the same ConfigManager3 instance builds every storage
     * key in the chain.
     */
    private final ConfigManager3 configManager;

    AuthenticationCallback2(AdhesionFormCallback adhesionFormCallback, ConfigManager3 configManager) {
        this.adhesionFormCallback = adhesionFormCallback;
        this.configManager = configManager;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        AdhesionTermsAndConditionsActivity activity = adhesionFormCallback.activity;
        String idNumberSel = (($AutoValue_SelfManagementState) activity.mSelfManagementState).idNumberSel;
        // The value stored under the AUTHENTICATION_TYPE_ID key is the selected identification
        // number, saved before the association starts.
        JsonUtils.storeValue(idNumberSel,
                configManager.buildKey(AdhesionTermsAndConditionsActivity.AUTHENTICATION_TYPE_ID, AdhesionTermsAndConditionsActivity.FUNCTIONALITY),
                configManager.context);

        SelfManagementState selfManagementState = activity.mSelfManagementState;
        final IdentityCheckCallback identityCheckCallback = new IdentityCheckCallback(this);
        try {

            AuthenticationHelper.associateDevice(
                    (($AutoValue_SelfManagementState) selfManagementState).idTypeMnemonicSel.mnemonic,
                    (($AutoValue_SelfManagementState) selfManagementState).idNumberSel, false, "",
                    activity,"", identityCheckCallback
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            identityCheckCallback.onError(new JsonObject());
        }
    }

    @Override
    public void onError(JsonObject errorResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        adhesionFormCallback.activity.showApiError(errorResponse, false);
    }

}
