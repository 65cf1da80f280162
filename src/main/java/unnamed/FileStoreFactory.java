/*
 * Provider that builds a new Config2 on each get call. It takes a Context, a File and a
 * StoreConfig from three providers and wraps a fourth.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStoreFactory implements Provider2 {
  public final Provider2 contextSupplier;
  public final Provider2 fileProvider;
  public final Provider2 configProvider;
  public final Provider2 executorProvider;

  @Override
  public final Object get() {
    // contextSupplier must be a ContextProvider2, and the other providers must yield a File and a
    // StoreConfig, or these casts throw ClassCastException.
    Context ctx = ((ContextProvider2) contextSupplier).getContext();
    File file = (File) fileProvider.get();
    StoreConfig config = (StoreConfig) configProvider.get();
    // The executor provider is not called here; it is handed on wrapped by Providers.wrap.
    ApiProvider executor = Providers.wrap(executorProvider);

    return new Config2(ctx, file, config, executor);
  }

  public FileStoreFactory(Provider2 contextSupplier,
                          Provider2 fileProvider,
                          Provider2 configProvider,
                          Provider2 executorProvider) {
    this.contextSupplier = contextSupplier;
    this.fileProvider = fileProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }
}
