/*
 * Runs a Callable and hands its outcome to a CompletableTask: the return value as the result, or
 * the thrown failure as the exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final CompletableTask future;
    public final Callable callable;

    public CallableTask(CompletableTask future, Callable callable) {
        super();
        this.future = future;
        this.callable = callable;
    }

    public final void run() {
        try {
            this.future.setResult(this.callable.call());
        }
        catch(Exception e) {
            this.future.setException(e);
            return;
        }
        catch(Throwable t) {
            this.future.setException(new RuntimeException(t));
            return;
        }
    }
}
