/*
 * Drives one fingerprint authentication attempt, shows its progress on an icon and a text view,
 * and reports the outcome to an AuthCallback after a delay. startListening checks hardware and
 * enrolment, creates a new CancellationSignal and registers this object as the system callback.
 * stopListening cancels the attempt and sets mSelfCancelled, so the error that follows is ignored.
 * Error, failure and help events go through showError, which schedules mResetErrorTextRunnable to
 * restore the neutral look. Success cancels that reset and posts onSuccess after a shorter delay.
 */
package unnamed;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.qualevik.fidosdklib.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAuthHandler extends FingerprintManagerCompat.AuthenticationCallback {
    /**
     * Delay after showing a failure message before the callback is notified.
     */
    public static final long ERROR_TIMEOUT_MILLIS = 1600;

    /**
     * Delay before the callback is notified of a successful authentication.
     */
    public static final long SUCCESS_DELAY_MILLIS = 300;

    public final FingerprintManagerCompat mFingerprintManager;
    public final ImageView mIcon;
    public final TextView mErrorTextView;
    public final AuthCallback mCallback;

    public CancellationSignal mCancellationSignal;

    public boolean mSelfCancelled;

    public FingerprintAuthHandler(
            FingerprintManagerCompat fingerprintManager,
            ImageView icon,
            TextView errorTextView,
            AuthCallback callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    /**
     * True only when hardware is detected and fingerprints are enrolled; if either is missing, the
     * result is false.
     */
    public boolean isAvailable() {
        return !mFingerprintManager.isHardwareDetected()
                || !mFingerprintManager.hasEnrolledFingerprints() ? false : true;
    }

    /**
     * Restores the grey text, the empty message and the plain icon. showError schedules it and the
     * success path cancels it.
     */
    public Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(mErrorTextView.getResources().getColor(R.color.black_a54, null));
            mErrorTextView.setText("");
            mIcon.setImageResource(R.drawable.login_fingerprint_icon);
        }
    };

    public final void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.login_fingerprint_icon_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(mErrorTextView.getResources().getColor(R.color.color_op_failed, null));
        // Removing any pending reset first means each new message stays for the full 1600 ms,
        // rather than being cleared early by an older reset.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    public void startListening(FingerprintManagerCompat.CryptoObject cryptoObject) {
        // Without hardware or enrolled fingerprints the call returns quietly: no signal is created
        // and the callback is never notified.
        if (!isAvailable()) {
            return;
        }
        mCancellationSignal = new CancellationSignal();
        // Reset so that an earlier stopListening does not suppress the errors of this new attempt.
        mSelfCancelled = false;
        mFingerprintManager
                .authenticate(cryptoObject, 0 /* flags */, mCancellationSignal, this, null);
        mIcon.setImageResource(R.drawable.login_fingerprint_icon);
    }

    /**
     * Cancels the running attempt, if any. The cancellation error that follows is marked as
     * self-caused, so it shows nothing and does not reach the callback.
     */
    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors caused by stopListening are dropped. Any other error is shown, and onError runs
        // after the same 1600 ms delay used for the message reset.
        if (!mSelfCancelled) {
            showError(errString);
            mIcon.postDelayed(mCallback::onError, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showError(mIcon.getResources().getString(R.string.fingerprint_not_recognized));
        mIcon.postDelayed(mCallback::onFailed, ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help hints are only displayed; they are not forwarded to the callback.
        showError(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManagerCompat.AuthenticationResult result) {
        // Cancel a pending reset so that it cannot overwrite the success state.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.login_fingerprint_icon_done);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.teal_a100, null));
        mErrorTextView.setText("");
        mIcon.postDelayed(mCallback::onSuccess, SUCCESS_DELAY_MILLIS);
    }

    public interface AuthCallback {
        void onSuccess();
        void onError();
        void onFailed();
    }
}
