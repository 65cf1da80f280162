/*
 * Handles the response to a step in the forgot-user or forgot-password flow. On success it shows
 * progress and requests a token for a customer built from the activity's state. On error it logs
 * the failure, records the no-token functionality, and then either switches to the mail-token
 * screen or shows an error dialog titled for the current flow.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public class ForgotUserPassCallback3 implements ReceiptCallback {

    public final ForgotUserPassActivity activity;

    public ForgotUserPassCallback3(final ForgotUserPassActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onError(final JsonObject data) {
        RecoveryLauncher.logRecoveryError(activity, RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO, CMMError.fromJsonOrDefault(data, "singleSelectOperatorSchema"));
        ProgressDialogManager.getInstance().dismissDialog();
        // Saved on every error path, before the branch below.
        FunctionalityPrefs.saveFunctionality(Functionality.NO_TOKEN_SECURITY_QUESTIONS);
        // For olvidoClave the flow falls back to the mail token instead of showing an error
        // dialog.
        if (SmsType.olvidoClave == activity.mSmType) {
            activity.showMailTokenFragment(RecoveryLauncher.RecoveryReason.SIN_TOKEN);
        } else {
            String errorTitle = activity.getString(R.string.forgot_user);
            String toolbarTitle = activity.getString(R.string.globalPin_recovery_title3);

            // For olvidoUser both titles switch to the password strings; any other type keeps the
            // user strings.
            if (SmsType.olvidoUser == activity.mSmType) {
                errorTitle = activity.getString(R.string.forgot_password);
                toolbarTitle = activity.getString(R.string.forgot_password_title);
            }

            activity.setToolbarTitle(toolbarTitle);

            ProgressDialogManager.getInstance().dismissDialog();
            activity.showErrorDialogWithBack(
                    errorTitle,
                    true,
                    MacroUtils.getErrorSeverity(data)
            );
        }
    }

    @Override
    public void onReceiptReady(final JsonObject data) {
        final SelfManagementState selfManagementState = activity.mSelfManagementState;

        final ForgotUserPassTokenCallback success = new ForgotUserPassTokenCallback(activity);
        ProgressDialogManager.getInstance().showDialog(activity);

        // The identification type and number for the token request come from the customer built
        // out of the activity's state.
        Customer customer = SelfManagementHelper.buildCustomer(selfManagementState);
        RequestHeader header = new RequestHeader(SelfManagementHelper.readSystemUserId());

        AuthenticationHelper.fetchToken(activity, "FUNCTIONALITY", success, true,
                customer.identificationTypeMnemonic, customer.identificationNumber, header);
    }
}
