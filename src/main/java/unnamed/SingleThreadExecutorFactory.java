/*
 * Each provide call creates a new single-thread executor with UpdateListenerThreadFactory.INSTANCE
 * and returns it after a null check.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory implements InstanceProvider {
	@Override
	public final Object provide() {
		ExecutorService executor = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
		JsonUtils.checkNotNull(executor);
		return executor;
	}
}
