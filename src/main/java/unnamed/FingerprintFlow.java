package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import ar.bramevan.R;

/**
 * Fingerprint reader of the send-money screen. The host starts and stops listening (it owns the
 * cancellation signal); this helper shows each result on the icon and status text and then tells
 * the callbacks: a recognised finger (retry), a finger not recognised (error) or a reader that
 * gave up (dismissed).
 */
public class FingerprintFlow extends FingerprintManagerCompat.AuthenticationCallback {
    /** How long an error stays on screen before the callbacks hear of it. */
    public static final long ERROR_TIMEOUT_MILLIS = 1600;
    /** How long the success icon shows before the callbacks hear of it. */
    public static final long SUCCESS_DELAY_MILLIS = 1300;

    public interface FingerprintCallbacks {
        void onFingerprintRetry();

        void onFingerprintDismissed();

        void onFingerprintError();
    }

    public final FingerprintManagerCompat mFingerprintManager;
    public final ImageView mIcon;
    public final TextView mErrorTextView;
    public final FingerprintCallbacks mCallback;
    public CancellationSignal mCancellationSignal;
    public boolean mSelfCancelled;

    public FingerprintFlow(FingerprintManagerCompat fingerprintManager, ImageView icon, TextView errorTextView,
                           FingerprintCallbacks callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    /** True when the device has a reader and at least one enrolled finger. */
    public boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
    }

    /** A cancel the host asked for is not an error. */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!mSelfCancelled) {
            showError(errString);
            mIcon.postDelayed(new FingerprintAuthRunnable(mCallback), ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError(mIcon.getResources().getString(R.string.fingerprint_not_recognized));
        mIcon.postDelayed(new FingerprintAuthRunnable2(mCallback), ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        mErrorTextView.setText(mErrorTextView.getResources().getString(R.string.fingerprint_authenticated));
        mIcon.postDelayed(new FingerprintAuthRunnable3(mCallback), SUCCESS_DELAY_MILLIS);
    }

    /** The message shows for ERROR_TIMEOUT_MILLIS; a new error restarts the wait. */
    public void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    public final Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setText("");
            mIcon.setImageResource(R.drawable.ic_fingerprint);
        }
    };
}
