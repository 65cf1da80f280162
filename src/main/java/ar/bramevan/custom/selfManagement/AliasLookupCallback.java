/*
 * Handles the answer to the customer alias lookup sent by ForgotUserPassActivity.showAliasLookup.
 * An error is logged, marked RECUPERO-FAIL in the feedback properties and shown with them. Success
 * marks RECUPERO-OK and submits the email step, passing this callback and the lookup response on
 * to EmailSelfManagementCallback.
 */
package ar.bramevan.custom.selfManagement;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;

import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;
import unnamed.SelfManagementHelper;

public class AliasLookupCallback implements ReceiptCallback
{
    public final ForgotUserPassActivity activity;
    public final MacroAppCompatActivity macroActivity;

    public AliasLookupCallback(ForgotUserPassActivity activity, MacroAppCompatActivity macroActivity)
    {
        this.activity = activity;
        this.macroActivity = macroActivity;
    }

    @Override
    public void onError(JsonObject errorObject)
    {
        RecoveryLauncher.logRecoveryError(activity, RecoveryLauncher.RecoveryFlow.RECU_USUARIO,
                CMMError.fromJsonOrDefault(errorObject, "singleSelectCustomerAlias"));
        ProgressDialogManager.getInstance().dismissDialog();
        // propertiesForFeedback must already be set by verifyRespondentAccess, or this write
        // throws.
        activity.propertiesForFeedback.transaction = "RECUPERO-FAIL";
        activity.showFragmentWithParcelable(activity.getErrorMessage(errorObject),
                MacroUtils.getErrorSeverity(errorObject), activity.propertiesForFeedback);
    }

    @Override
    public void onReceiptReady(JsonObject data)
    {
        activity.propertiesForFeedback.transaction = "RECUPERO-OK";
        // The lookup response is kept so the feedback screen can read customer.alias from it
        // later.
        SelfManagementHelper.submitEmail("false", macroActivity,
                new EmailSelfManagementCallback(this, data));
    }
}
