/*
 * Adapts a Callable to a Tasks Continuation so work can be chained after a task: then() ignores
 * the finished task and returns whatever the callable produces.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CallableContinuation implements Continuation {
    public final Callable callable;

    public CallableContinuation(TaskExecutor3 taskExecutor3, Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object then(@NonNull Task task) throws Exception {
        // Any exception from call() is rethrown, which makes the continuation's resulting task
        // fail with it.
        return this.callable.call();
    }
}
