/*
 * Handles the password reset requested after the email step. Both outcomes dismiss the progress
 * dialog and show the recovery feedback built from the alias lookup response; they differ only in
 * mRetryService.
 */
package ar.bramevan.custom.selfManagement;

import ar.bramevan.communication.CMMError;

import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;

public class RecoveryRetryCallback implements ReceiptCallback
{
    public final EmailSelfManagementCallback emailCallback;

    public RecoveryRetryCallback(EmailSelfManagementCallback emailCallback)
    {
        this.emailCallback = emailCallback;
    }

    @Override
    public void onError(JsonObject errorObject)
    {
        RecoveryLauncher.logRecoveryError(emailCallback.aliasCallback.activity,
                RecoveryLauncher.RecoveryFlow.RECU_USUARIO, CMMError.fromJsonOrDefault(errorObject,
                        "modifyKeyStatusToCustomer"));
        ProgressDialogManager.getInstance().dismissDialog();
        EmailSelfManagementCallback callback = emailCallback;
        ForgotUserPassActivity activity = callback.aliasCallback.activity;
        // Set so that retryCustomerLookup, run when the feedback screen closes or the back key is
        // pressed, re-sends the reset once before logging out.
        activity.mRetryService = true;
        ForgotUserPassActivity.showRecoveryFeedback(activity, callback.response);
    }

    @Override
    public void onReceiptReady(JsonObject data)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        EmailSelfManagementCallback callback = emailCallback;
        ForgotUserPassActivity activity = callback.aliasCallback.activity;
        // Cleared so the recovery ends with a plain logout.
        activity.mRetryService = false;
        ForgotUserPassActivity.showRecoveryFeedback(activity, callback.response);
    }
}
