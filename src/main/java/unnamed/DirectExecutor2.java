/*
 * Runs each task at once on the calling thread, so execute returns only after the task ends.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable command) {
        command.run();
    }
}
