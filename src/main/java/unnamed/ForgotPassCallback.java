/*
 * Reacts to the result of a credential-reset operation for the forgot-user-or-password screen. A
 * failure only shows the identity-validated warning. A success clears the local authentication
 * state and then moves the screen into the document capture step.
 */
package unnamed;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

public class ForgotPassCallback implements OperationCallback5 {

    public final ForgotUserPassCallback2 presenter;

    public ForgotPassCallback(ForgotUserPassCallback2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message are not used; each failure shows the same warning.
        ForgotUserPassActivity.showIdentityValidatedWarning(presenter.activity);
    }

    @Override
    public void onSuccess() {
        ProgressDialogManager.getInstance().dismissDialog();
        FidoAuthenticatorManager.INSTANCE.updateAvailableAuthenticatorAaids();
        // The FIDO identification is blanked, and the biometric face flag, wallet credentials and
        // stored face data are cleared, so no earlier enrolment is carried over.
        presenter.activity.fidoIdentification = "";
        BiometricFaceManager.setRegisteredBiometricFace(false);
        new AppSessionStore.PreferencesSessionStore(presenter.activity).clearWalletCredentials();

        //clean biometric face data
        BiometricFaceManager.clearBiometricFace();
        ProgressDialogManager.getInstance().dismissDialog();
        // The flow type is set before the capture fragment is shown.
        presenter.activity.flowType = presenter.activity.getString(R.string.flow_type_forgot_credentials);
        presenter.activity.showDocumentCaptureFragment();
    }

}
