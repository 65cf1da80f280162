package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Callback passed to {@link BiometricAuthHelper#unlockStoredAlias}.
 *
 * <ul>
 *   <li>{@link #onSuccess}: notifies the listener that a retry is requested.</li>
 *   <li>{@link #onError}: shows the fingerprint dialog when the alias is the
 *       authentication alias of the session, otherwise notifies the listener.</li>
 * </ul>
 */
public class ChangePasswordKeyCheckCallback implements BiometricAuthHelper.AuthCallback {
    /**
     * Reference to the fragment whose listener gets notified.
     */
    public final ChangePasswordFragment fragment;
    /**
     * The new password entered by the user; passed to the fingerprint dialog.
     */
    public final String password;
    /**
     * Active activity reference, used to show the fingerprint dialog.
     */
    public final MacroAppCompatActivity activity;
    /**
     * Forwarded to the listener.
     */
    public final boolean retry;

    public ChangePasswordKeyCheckCallback(ChangePasswordFragment fragment, boolean retry, MacroAppCompatActivity activity, String password) {
        this.fragment = fragment;
        this.retry = retry;
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String alias) {
        // On success the password is not used; only the retry flag is forwarded.
        fragment.mListener.onRetryRequested(retry);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onError(String alias) {
        // The fingerprint dialog is offered only for the session's authentication alias. An error
        // for any other alias is handled like success.
        if(BanelcoSessionHelper.getAuthenticationAlias().equals(alias)){
            BiometricAuthHelper.showFingerprintDialog(activity, password, new ChangePasswordRetryCallback(this));
        } else {
            fragment.mListener.onRetryRequested(retry);
        }
    }
}
