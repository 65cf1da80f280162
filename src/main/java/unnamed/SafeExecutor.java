/*
 * Wraps an Executor so each submitted task runs inside SafeRunnable, which logs any Exception the
 * task throws instead of letting it propagate; Errors and other non-Exception throwables still
 * pass through.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // The delegate receives the wrapper, not the caller's Runnable.
        delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {

        public final Runnable delegate;

        public SafeRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception e) {
                // the task's exception is logged here so it does not reach the executor's thread
                Log.e(RuntimeLog.getLogTag("Executor"), "Background execution failure.", e);
            }
        }
    }
}
