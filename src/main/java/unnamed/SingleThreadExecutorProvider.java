/*
 * Holder creates the shared provider the first time it is accessed. Each get wraps a new
 * single-thread executor, so every call yields its own executor.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Supplier2<SafeExecutor> {

  public static final class Holder {
    public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
  }

  @Override
  public SafeExecutor get() {
    SafeExecutor executor = new SafeExecutor(Executors.newSingleThreadExecutor());
    JsonUtils.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    return executor;
  }
}
