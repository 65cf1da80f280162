/*
 * Provider that constructs a new LanguageInstallManager on every get() from the results of four
 * injected providers. Each result is cast to the matching constructor parameter type, so a
 * provider that returns another type causes a ClassCastException.
 */
package unnamed;

public final class DependencyProvider implements Provider {
    public final Provider packageInfoProvider;
    public final Provider installStoreProvider;
    public final Provider storeConfigProvider;
    public final Provider uninstallStoreProvider;

    @Override
    public final Object get() {
        return new LanguageInstallManager((PackageInfoHolder) this.packageInfoProvider.get(), (InstallStore) this.installStoreProvider.get(), (StoreConfig) this.storeConfigProvider.get(), (ModuleUninstallStore) this.uninstallStoreProvider.get());
    }

    public DependencyProvider(Provider packageInfoProvider, Provider installStoreProvider, Provider storeConfigProvider, Provider uninstallStoreProvider) {
        this.packageInfoProvider = packageInfoProvider;
        this.installStoreProvider = installStoreProvider;
        this.storeConfigProvider = storeConfigProvider;
        this.uninstallStoreProvider = uninstallStoreProvider;
    }
}
