package unnamed;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

/**
 * Outcome of the soft token check in the password recovery. A valid token leads to the password
 * change, recorded like the mail-token path records its validation; a token that cannot be read
 * or validated falls back to the mail-token screen, reported as an invalid token.
 */
public class ForgotUserPassTokenCallback implements TokenManager.TokenCallback {
    public final ForgotUserPassActivity activity;

    public ForgotUserPassTokenCallback(ForgotUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProgressDialogManager.getInstance().dismissDialog();
        AnalyticsHelper.Companion.logEvent(activity, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_TOKEN_VALIDAR_OK,
                RecoveryLauncher.RecoveryOperation.RECUPERO_CLAVE);
        activity.startPasswordChange();
    }

    @Override
    public void onError(Object error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showMailTokenFragment(RecoveryLauncher.RecoveryReason.TOKEN_INVALIDO);
    }
}
