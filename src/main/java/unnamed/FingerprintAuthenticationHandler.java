/*
 * Runs one fingerprint authentication attempt, mirrors its progress in an icon and a status text
 * view, and reports the outcome to a callback. authenticate starts an attempt with a fresh
 * cancellation signal and stopListening cancels it, after which the framework calls the overridden
 * methods. Errors, unrecognised fingers and help messages go through showError, which shows a
 * warning and schedules the reset runnable to restore the idle look. Outcomes reach mCallback only
 * after a posted delay, so the user sees the error or success state first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import ar.bramevan.virtualWallet.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@RequiresApi(api = 23)
public final class FingerprintAuthenticationHandler extends FingerprintManagerCompat.AuthenticationCallback {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Used both for how long an error message stays before the reset runnable clears it and for
     * the delay before onError or onFailed reaches the callback.
     */
    public static final long ERROR_TIMEOUT_MILLIS = 1600L;
    public static final long SUCCESS_DELAY_MILLIS = 300L;
    @NotNull
    public final FingerprintAuthenticationCallback mCallback;
    @Nullable
    public CancellationSignal mCancellationSignal;
    @NotNull
    public final FingerprintManagerCompat mFingerprintManager;
    @NotNull
    public final ImageView mIcon;
    @NotNull
    public final TextView mErrorTextView;
    @NotNull
    public final Runnable mResetErrorTextRunnable;
    /**
     * Set by stopListening and cleared by authenticate, so errors are shown only for attempts this
     * class did not cancel itself.
     */
    public boolean mSelfCancelled;

    public interface FingerprintAuthenticationCallback {

        void onError();

        void onFailed();

        void onSucceeded();
    }

    public FingerprintAuthenticationHandler(@NotNull FingerprintManagerCompat fingerprintManagerCompat, @NotNull ImageView imageView, @NotNull TextView textView, @NotNull FingerprintAuthenticationCallback fingerprintAuthenticationCallback) {
        Intrinsics.checkNotNullParameter(fingerprintManagerCompat, "mFingerprintManager");
        Intrinsics.checkNotNullParameter(imageView, "mIcon");
        Intrinsics.checkNotNullParameter(textView, "mErrorTextView");
        Intrinsics.checkNotNullParameter(fingerprintAuthenticationCallback, "mCallback");
        this.mFingerprintManager = fingerprintManagerCompat;
        this.mIcon = imageView;
        this.mErrorTextView = textView;
        this.mCallback = fingerprintAuthenticationCallback;
        // Restores the hint colour, clears the message and shows the default icon.
        this.mResetErrorTextRunnable = () -> {
            this.mErrorTextView.setTextColor(this.mErrorTextView.getResources().getColor(R.color.hint_color, null));
            this.mErrorTextView.setText("");
            this.mIcon.setImageResource(R.drawable.ic_fingerprint);
        };
    }

    public final boolean isFingerprintAvailable() {
        return this.mFingerprintManager.isHardwareDetected() && this.mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Removing the pending reset first restarts the 1600 ms timer, so a message shown 1000 ms
     * after an earlier one stays the full 1600 ms instead of being cleared 600 ms later by the
     * older reset.
     */
    public final void showError(CharSequence charSequence) {
        this.mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        this.mErrorTextView.setText(charSequence);
        this.mErrorTextView.setTextColor(this.mErrorTextView.getResources().getColor(R.color.warning_color, null));
        this.mErrorTextView.removeCallbacks(this.mResetErrorTextRunnable);
        this.mErrorTextView.postDelayed(this.mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    /**
     * Does nothing when there is no hardware or no enrolled fingerprint; clearing mSelfCancelled
     * here keeps an earlier stopListening from silencing this attempt's errors.
     */
    public final void authenticate(@Nullable FingerprintManagerCompat.CryptoObject cryptoObject) {
        if (isFingerprintAvailable()) {
            this.mCancellationSignal = new CancellationSignal();
            this.mSelfCancelled = false;
            this.mFingerprintManager.authenticate(cryptoObject, 0, this.mCancellationSignal, this, null);
            this.mIcon.setImageResource(R.drawable.ic_fingerprint);
        }
    }

    /**
     * Cancels the running attempt, if any. The cancellation error that follows is marked as
     * self-caused, so it shows nothing and does not reach the callback.
     */
    public final void stopListening() {
        if (this.mCancellationSignal != null) {
            this.mSelfCancelled = true;
            this.mCancellationSignal.cancel();
            this.mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int i, @NotNull CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        if (this.mSelfCancelled) {
            return;
        }
        showError(charSequence);
        this.mIcon.postDelayed(() -> this.mCallback.onError(), ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that was read but not matched shows a fixed message; unlike
        // onAuthenticationError, this path does not check mSelfCancelled.
        String string = this.mIcon.getResources().getString(R.string.fingerprint_not_recognized);
        Intrinsics.checkNotNullExpressionValue(string, "mIcon.resources.getStrin…ngerprint_not_recognized)");
        showError(string);
        this.mIcon.postDelayed(() -> this.mCallback.onFailed(), ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationHelp(int i, @NotNull CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "helpString");
        // Help text is shown in the warning style but reaches no callback, so the attempt keeps
        // running.
        showError(charSequence);
    }

    @Override
    public void onAuthenticationSucceeded(@NotNull FingerprintManagerCompat.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        // The pending reset is dropped so it cannot replace the success icon and colour with the
        // idle look; the callback follows after 300 ms.
        this.mErrorTextView.removeCallbacks(this.mResetErrorTextRunnable);
        this.mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        this.mErrorTextView.setTextColor(this.mErrorTextView.getResources().getColor(R.color.success_color, null));
        this.mErrorTextView.setText("");
        this.mIcon.postDelayed(() -> this.mCallback.onSucceeded(), SUCCESS_DELAY_MILLIS);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
