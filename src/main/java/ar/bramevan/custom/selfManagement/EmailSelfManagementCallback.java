/*
 * Handles the email submission that follows the alias lookup. An error is logged and shown through
 * the MacroAppCompatActivity kept by AliasLookupCallback. On success a password reset for the
 * activity's entity and identification follows, and RecoveryRetryCallback handles its answer. The
 * exception is key type TEMPORAL_KEY_OMN_VALID, which shows the feedback screen at once.
 */
package ar.bramevan.custom.selfManagement;

import ar.bramevan.communication.CMMError;

import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;
import unnamed.SelfManagementHelper;

public class EmailSelfManagementCallback implements ReceiptCallback
{
    public final AliasLookupCallback aliasCallback;
    /**
     * This is the alias lookup response, not the email answer; the feedback screen reads
     * customer.alias from it.
     */
    public final JsonObject response;

    public EmailSelfManagementCallback(AliasLookupCallback aliasCallback, JsonObject response)
    {
        this.aliasCallback = aliasCallback;
        this.response = response;
    }

    @Override
    public void onError(JsonObject errorObject)
    {
        RecoveryLauncher.logRecoveryError(aliasCallback.activity,
                RecoveryLauncher.RecoveryFlow.RECU_USUARIO,
                CMMError.fromJsonOrDefault(errorObject, "processEmailSelfManagement"));
        ProgressDialogManager.getInstance().dismissDialog();
        aliasCallback.macroActivity.showApiError(errorObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject data)
    {
        // mKeyTypeMnemonic must be non-null by the time this runs.
        if(!aliasCallback.activity.mKeyTypeMnemonic.equals("TEMPORAL_KEY_OMN_VALID"))
        {
            ForgotUserPassActivity activity = aliasCallback.activity;
            SelfManagementHelper.requestPasswordReset(
                    activity.mEntityBV,
                    activity.mIdNumber,
                    activity.mIdTypeMnemonic,
                    activity,
                    new RecoveryRetryCallback(EmailSelfManagementCallback.this));
        }
        else
        {
            ForgotUserPassActivity.showRecoveryFeedback(aliasCallback.activity, response);
        }
    }
}
