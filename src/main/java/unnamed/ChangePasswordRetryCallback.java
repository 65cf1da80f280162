package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Sub-callback used by {@link ChangePasswordKeyCheckCallback} when the fingerprint
 * dialog is shown via {@link BiometricAuthHelper#showFingerprintDialog}.
 *
 * <ul>
 *   <li>{@link #onFirstAction()} — clears the stored biometric data through
 *       {@link ChangePasswordFragment#reauthenticate}.</li>
 *   <li>{@link #onThirdAction()} and {@link #onFourthAction()} — notify the fragment's
 *       listener that a retry is requested.</li>
 * </ul>
 */
public class ChangePasswordRetryCallback implements RescueActionListener {
    /**
     * Reference to the outer {@link ChangePasswordKeyCheckCallback} instance that
     * created this callback. Keeps the enclosing fragment, activity, and flags in scope.
     */
    public final ChangePasswordKeyCheckCallback outer;

    /**
     * Holds the key-check callback so its fragment, activity and flag are available to every
     * action.
     */
    public ChangePasswordRetryCallback(ChangePasswordKeyCheckCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFirstAction() {
        // Clears the stored biometric data and reloads, forwarding the retry flag.
        ChangePasswordFragment.reauthenticate(outer.fragment, outer.activity, outer.retry);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onSecondAction() {
        // No-op: this action is not used in this flow
    }

    @Override
    public void onThirdAction() {
        // The third and fourth actions behave identically: both request a retry with the stored
        // flag.
        outer.fragment.mListener.onRetryRequested(outer.retry);
    }

    @Override
    public void onFourthAction() {
        outer.fragment.mListener.onRetryRequested(outer.retry);
    }
}
