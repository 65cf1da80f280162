/*
 * Centralizes error reporting and thread hand-off. reportError logs and, when the global
 * sCrashOnError flag is set, throws an Error; the dispatch helpers route their failures through
 * it. SafeRunnable catches exceptions from its work and releases a latch when done,
 * WeakSafeRunnable runs a target only while it is still reachable, and DelayedSafeRunnable pairs
 * them with a Handler to schedule or cancel a single pending post. The run helpers send
 * SafeRunnables to a Handler, the main thread or a shared bounded pool, returning false when
 * dispatch fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SafetyUtil {
    public static final String TAG = "SafetyUtil";

    public static final Looper sMainLooper = Looper.getMainLooper();
    public static final Handler sMainHandler = new Handler(sMainLooper);

    /**
     * Volatile so a change made on one thread affects reports on others; when true, every
     * reportError call throws.
     */
    public static volatile boolean sCrashOnError = false;

    /**
     * The Error reaches the logger only when logCause is set, and because it is unchecked it
     * escapes callers that catch only Exception, such as SafeRunnable.run.
     */
    public static void reportError(int priority, @NonNull String baseMessage, @Nullable Throwable cause, boolean logCause) {
        Error error = new Error(baseMessage, cause);
        Logger6.log(priority, TAG, logCause ? error : null, baseMessage);
        if(sCrashOnError) {
            throw error;
        }
    }

    /**
     * A thread without a looper (myLooper null) also counts as non-main; unless sCrashOnError is
     * set this only logs.
     */
    public static void assertMainThread() {
        if(Looper.myLooper() != sMainLooper) {
            reportError(0, "Called on non-main thread", null, false);
        }
    }

    /**
     * Logging happens in the constructor, so creating one logs even if it is never thrown; a
     * priority of 0 or less skips logging.
     */
    @SuppressWarnings("unused")
    public static class LoggedException extends Exception {
        public LoggedException(int logPriority, @NonNull String logTag, @Nullable Throwable cause, @NonNull String baseMessage) {
            super(baseMessage, cause);
            if(logPriority > 0) {
                Logger6.log(logPriority, logTag, null, baseMessage);
            }
        }
    }

    /**
     * Only IOException is swallowed; runtime exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable c, boolean doLog) {
        if(c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            if(doLog) {
                Logger6.log(2000, TAG, e, "Error closing");
            }
        }
    }

    /**
     * run is final so every execution goes through the catch and the latch countdown; work belongs
     * in doRun.
     */
    public abstract static class SafeRunnable implements Runnable {
        /**
         * Waiters are released after the first run, whether doRun returned or threw; later runs
         * leave it at zero.
         */
        public final CountDownLatch finishedLatch = new CountDownLatch(1);

        @Override
        public final void run() {
            try {
                System.currentTimeMillis();
                doRun();
            } catch (Exception e) {
                String baseMessage = exceptionLogMessage;

                if(baseMessage == null || baseMessage.isEmpty()) {
                    baseMessage = "SafeRunnable run exception";
                }

                reportError(1000, baseMessage, e, true);
            } finally {
                System.currentTimeMillis();
                // Counting down in finally keeps waiters from hanging even when reportError
                // rethrows.
                finishedLatch.countDown();
            }
        }

        /**
         * Volatile because it may be set on one thread and read on the thread that runs the task.
         */
        public volatile String exceptionLogMessage;

        public abstract void doRun();
    }

    //Holds ref to wrapped SafeRunnable. That will be null if wrapped instance nullified before run execution
    public static class WeakSafeRunnable extends SafeRunnable {
        /**
         * A weak reference does not keep the target alive; something else, such as
         * DelayedSafeRunnable's safeRunnable field, must hold it.
         */
        public final WeakReference<SafeRunnable> ref;

        public WeakSafeRunnable(@NonNull SafeRunnable safeRunnable) {
            ref = new WeakReference<>(safeRunnable);
        }

        @Override
        public void doRun() {
            // The target's own run catches its exceptions and releases its latch; this wrapper's
            // latch is counted down separately.
            SafeRunnable safeRunnable = ref.get();
            if(safeRunnable == null) {
                Logger6.log(4000, TAG, null, "WeakSafeRunnable run, instance null");
            } else {
                safeRunnable.run();
            }
        }
    }

    /**
     * Keeps at most one pending delayed post; the strong safeRunnable field keeps the target
     * reachable while this object is.
     */
    public static class DelayedSafeRunnable {
        public final Handler handler;
        public final SafeRunnable safeRunnable;
        public WeakSafeRunnable weakSafeRunnable;

        public DelayedSafeRunnable(@NonNull Handler handler, @NonNull SafeRunnable safeRunnable) {
            this.handler = handler;
            this.safeRunnable = safeRunnable;
        }

        /**
         * Clearing the reference makes a wrapper created here that has already been dequeued find
         * nothing, so it only logs. A wrapper passed in by the caller is left intact for reuse.
         */
        public void cancel() {
            if(handler != null && weakSafeRunnable != null) {
                handler.removeCallbacks(weakSafeRunnable);
                if(weakSafeRunnable != safeRunnable) {
                    weakSafeRunnable.ref.clear();
                }
                weakSafeRunnable = null;
            }
        }

        /**
         * True before the first post, after cancel and after a rejected post; stays false once the
         * runnable has run, since running does not reset the field.
         */
        public boolean isCleared() {
            return weakSafeRunnable == null;
        }

        /**
         * Cancelling first makes a repeat call reschedule instead of queueing a second run; an
         * existing WeakSafeRunnable is posted as is, any other target gets a new wrapper per call.
         */
        public void postDelayed(long delayMillis) {
            cancel();
            if(safeRunnable instanceof WeakSafeRunnable) {
                weakSafeRunnable = (WeakSafeRunnable) safeRunnable;
            } else {
                weakSafeRunnable = new WeakSafeRunnable(safeRunnable);
            }
            if(!runAfterDelay(delayMillis, handler, weakSafeRunnable)) {
                weakSafeRunnable = null;
            }
        }
    }

    /**
     * postDelayed returns false when the looper is exiting; each failure is reported and returns
     * false unless reportError throws.
     */
    public static boolean runAfterDelay(long delay, @NonNull Handler handler, @NonNull WeakSafeRunnable weakSafeRunnable) {
        if(handler == null) {
            reportError(1000, "RunAfterDelay exception", new NullPointerException("null handler"), true);
            return false;
        }
        if(weakSafeRunnable == null) {
            reportError(2000, "RunAfterDelay exception", new NullPointerException("null weakSafeRunnable"), true);
            return false;
        }
        if(!handler.postDelayed(weakSafeRunnable, delay)) {
            reportError(1000, "RunAfterDelay exception", new IllegalThreadStateException("postDelayed rejected"), true);
            return false;
        }
        return true;
    }

    public static boolean runAsyncOnHandler(@NonNull Handler handler, @NonNull SafeRunnable safeRunnable) {
        if(handler == null) {
            reportError(1000, "RunAsyncOnHandler exception", new NullPointerException("null handler"), true);
            return false;
        }
        if(!handler.post(safeRunnable)) {
            reportError(1000, "RunAsyncOnHandler exception", new IllegalThreadStateException("post rejected"), true);
            return false;
        }
        return true;
    }

    /**
     * Names threads EVG #1, EVG #2 and so on; the atomic counter keeps numbers unique under
     * concurrent creation.
     */
    public final static ThreadFactory sThreadFactory = new ThreadFactory() {
        public final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, CommonHelpers.newBuilderWithString("EVG #").append(mCount.getAndIncrement()).toString());
        }
    };

    public final static Executor sThreadPoolExecutor;
    static {
        // With a floor of 3, 2 processors give 4 core and 9 maximum threads, 8 give 9 and 19;
        // extra threads start only once the 128-slot queue is full and idle out after 1 second.
        int processors = Math.max(3, Runtime.getRuntime().availableProcessors());
        int coreThreads = processors + 1;
        int maxThreads = 2 * coreThreads + 1;
        sThreadPoolExecutor = new ThreadPoolExecutor(coreThreads, maxThreads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), sThreadFactory);
    }

    /**
     * Rejection from a saturated pool is reported and returns false instead of throwing.
     */
    public static boolean runInBackground(@NonNull SafeRunnable safeRunnable) {
        if(safeRunnable == null) {
            reportError(2000, "RunInBackground exception", new NullPointerException("null safeRunnable"), true);
            return false;
        }
        try {
            sThreadPoolExecutor.execute(safeRunnable);
            return true;
        } catch (RejectedExecutionException ree) {
            reportError(1000, "RunInBackground exception", ree, true);
            return false;
        }
    }

    /**
     * On the main thread the task runs before returning; elsewhere it is only posted, so it may
     * not have run yet.
     */
    public static boolean runOnMainSafe(@NonNull SafeRunnable safeRunnable) {
        if(Looper.myLooper() == sMainLooper) {
            //Run synced
            safeRunnable.run();
            return true;
        } else {
            return runAsyncOnHandler(sMainHandler, safeRunnable);
        }
    }

    /**
     * A plain Runnable gets no SafeRunnable catch, so its exceptions reach the caller when run
     * inline or the main looper when posted.
     */
    public static boolean runOnMainExternal(@NonNull Runnable runnable) {
        if(Looper.myLooper() == sMainLooper) {
            runnable.run();
            return true;
        } else {
            if(!sMainHandler.post(runnable)) {
                reportError(1000, "RunOnMainExternal exception", new IllegalThreadStateException("post rejected"), true);
                return false;
            }
            return true;
        }
    }
}
