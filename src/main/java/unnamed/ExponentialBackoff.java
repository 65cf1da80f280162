/*
 * Retry timer that tells a notifier, after a growing delay, whether another try is still allowed.
 * processBackoff counts a failure and posts a delayed message to a Handler on the constructing
 * thread's looper. When the message arrives, the handler reports whether fewer than three failures
 * have been counted. The notifier and the owning object are held through weak references, so if
 * either has been collected the callback is skipped. cancelBackoff drops any pending message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ExponentialBackoff {
    public static final int MESSAGE_BACKOFF = 1420;
    public static final int RETRY_COUNT = 3;
    public static final int RETRY_DELAY = 500;
    public static final String TAG = "ExponentialBackoff";
    public BackoffHandler mHandler;
    public int mRetryCounter = 0;
    public WeakReference<BackoffNotifier> mBackoffNotifier;

    public interface BackoffNotifier {
        void onBackoff(boolean canRetry);
    }

    public ExponentialBackoff(BackoffNotifier notifier) throws NullPointerException {
        if (this.mHandler == null) {
            this.mHandler = new BackoffHandler(this);
        }
        this.mHandler = this.mHandler;
        this.mBackoffNotifier = new WeakReference<>(notifier);
    }

    public static class BackoffHandler extends Handler {
        public WeakReference<ExponentialBackoff> ref;

        public BackoffHandler(ExponentialBackoff expoBackoff) {
            // Looper.myLooper() returns the calling thread's looper, so the object must be created
            // on a thread that has one.
            super(Looper.myLooper());
            this.ref = new WeakReference<>(expoBackoff);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Only backoff messages are acted on, and only while the owner and the notifier
                // are both still reachable.
                if (msg.what == MESSAGE_BACKOFF && this.ref != null && this.ref.get() != null) {
                    ExponentialBackoff expoBackoff = this.ref.get();
                    WeakReference<BackoffNotifier> notifier = expoBackoff.mBackoffNotifier;
                    if (notifier != null && notifier.get() != null) {
                        // canRetry is true while the counter is below RETRY_COUNT. It is true
                        // after the first and second calls and false from the third on.
                        expoBackoff.mBackoffNotifier.get().onBackoff(expoBackoff.mRetryCounter < ExponentialBackoff.RETRY_COUNT);
                    }
                }
                super.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Counts one more failed try and asks the notifier again after a delay that doubles with each
     * try (500 ms, 1 s, 2 s...). From the third try on the notifier is told not to retry.
     */
    public final void processBackoff() {
        mRetryCounter++;
        if (this.mHandler != null) {
            // The long cast keeps the shift in 64 bits. For example, counter 3 gives 500 << 2 =
            // 2000 ms.
            this.mHandler.sendEmptyMessageDelayed(MESSAGE_BACKOFF, (long) RETRY_DELAY << (mRetryCounter - 1));
        }
    }

    public final void cancelBackoff() {
        try {
            // hasMessages is checked first, so removal happens only when a backoff message is
            // pending.
            if (this.mHandler != null && this.mHandler.hasMessages(MESSAGE_BACKOFF)) {
                this.mHandler.removeMessages(MESSAGE_BACKOFF);
            }
        } catch (NullPointerException e) {
        }
    }
}
