/*
 * Builds a FileStore from seven injected providers on each get. It pulls a file name, config,
 * settings, context, app-version cache, a wrapped clock provider and a storage helper, then picks
 * the store directory from the app's external files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStoreProvider implements Provider2 {
    public final Provider2 fileNameProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;
    public final Provider2 contextProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 clockProvider;
    public final Provider2 storageProvider;

    @Override
    public final Object get() {
        String fileName = (String) this.fileNameProvider.get();
        StoreConfig config = (StoreConfig) this.configProvider.get();
        StoreSettings settings = (StoreSettings) this.settingsProvider.get();
        // The context provider must be a ContextProvider, because getContext is called on it
        // instead of get.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        AppVersionCache deviceInfo = (AppVersionCache) this.deviceInfoProvider.get();
        // The clock provider is passed on wrapped by LazyProviders.of instead of being resolved
        // here.
        ApiProvider clock = LazyProviders.of(this.clockProvider);
        StorageHelper storage = (StorageHelper) this.storageProvider.get();
        // Reads FileStore's static state; the value is not used.
        Object sharedState = FileStore.SHARED_STATE;
        File cacheDir;
        // A null file name uses the external files directory itself; otherwise the name is a child
        // path, e.g. "logs" gives the external files directory plus /logs.
        if (fileName != null) {
            File externalFileDir = context.getExternalFilesDir(null);
            cacheDir = new File(externalFileDir, fileName);
        } else {
            cacheDir = context.getExternalFilesDir(null);
        }
        return new FileStore(cacheDir, config, settings, context, deviceInfo, clock, storage);
    }

    public FileStoreProvider(Provider2 guard, Provider2 guard2, Provider2 guard3, Provider2 guard4, Provider2 guard5, Provider2 guard6, Provider2 guard7) {
        this.fileNameProvider = guard;
        this.configProvider = guard2;
        this.settingsProvider = guard3;
        this.contextProvider = guard4;
        this.deviceInfoProvider = guard5;
        this.clockProvider = guard6;
        this.storageProvider = guard7;
    }
}
