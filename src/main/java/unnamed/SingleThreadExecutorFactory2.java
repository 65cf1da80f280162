/*
 * Creates executors that run at most one task at a time. The thread started for an empty queue
 * shuts down after 60 idle seconds.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzj;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory2 implements zzj {
	public SingleThreadExecutorFactory2(ExecutorServiceProvider wrapperFactory) {
	}

	public static ExecutorService createExecutor(int i, ThreadFactory factory) {
		// One core thread, one maximum thread and an unbounded queue mean tasks run one by one in
		// the order they were submitted. allowCoreThreadTimeOut then lets even that single thread
		// exit when idle.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
		executor.allowCoreThreadTimeOut(true);
		// The wrapper hides the ThreadPoolExecutor, so callers cannot cast the result back to
		// change its pool size or timeout.
		return Executors.unconfigurableExecutorService(executor);
	}

	@Override
	public final ExecutorService zza(ThreadFactory factory, int i) {
		return createExecutor(1, factory);
	}

	@Override
	public final ExecutorService zza(int i) {
		// Without a factory argument, threads come from the JDK's default thread factory.
		return createExecutor(1, Executors.defaultThreadFactory());
	}
}
