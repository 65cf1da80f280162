/*
 * Reports failed tasks asynchronously: onResult ignores successful tasks and, for a failed one,
 * posts to the executor a FailureNotifier holding this dispatcher and the task.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ExecutorResultDispatcher implements ResultCallback4 {
	public final Object lock = new Object();
	public final Executor executor;
	@GuardedBy("lock")
	@Nullable
	public final FailureCallback listener;
	
	public ExecutorResultDispatcher(Executor executor, FailureCallback listener) {
		this.executor = executor;
		this.listener = listener;
	}
	
	@Override
	public final void onResult(Task3 task) {
		if (!task.isSuccessful()) {
			synchronized (this.lock) {
				// Without a listener a failure is dropped and nothing is scheduled.
				if (listener == null) {
					return;
				}
			}
			this.executor.execute(new FailureNotifier(this, task));
		}
	}
	
}
