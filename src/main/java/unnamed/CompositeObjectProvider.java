/*
 * Factory provider that assembles a ug6 from ten injected providers each time get() is called.
 * Eight sources are resolved right away with get() and cast to their expected types.
 * apiProviderSource and extraApiProviderSource are instead passed through Providers.wrap without
 * get() being called on them here. Nothing is cached, so every call builds a new ug6 and queries
 * each eagerly used provider again.
 */
package unnamed;

public final class CompositeObjectProvider implements Provider2 {
    public final Provider2 contextServiceProvider;
    public final Provider2 apiProviderSource;
    public final Provider2 packStoreProvider;
    public final Provider2 storeConfigProvider;
    public final Provider2 coreDataProvider;
    public final Provider2 counterStoreProvider;
    public final Provider2 pendingIntentHolderProvider;
    public final Provider2 extraApiProviderSource;
    public final Provider2 updateFlagsProvider;
    public final Provider2 packHelperProvider;

    public CompositeObjectProvider(Provider2 contextServiceProvider, Provider2 apiProviderSource, Provider2 packStoreProvider, Provider2 storeConfigProvider, Provider2 coreDataProvider, Provider2 counterStoreProvider, Provider2 pendingIntentHolderProvider, Provider2 extraApiProviderSource, Provider2 updateFlagsProvider, Provider2 packHelperProvider) {
        this.contextServiceProvider = contextServiceProvider;
        this.apiProviderSource = apiProviderSource;
        this.packStoreProvider = packStoreProvider;
        this.storeConfigProvider = storeConfigProvider;
        this.coreDataProvider = coreDataProvider;
        this.counterStoreProvider = counterStoreProvider;
        this.pendingIntentHolderProvider = pendingIntentHolderProvider;
        this.extraApiProviderSource = extraApiProviderSource;
        this.updateFlagsProvider = updateFlagsProvider;
        this.packHelperProvider = packHelperProvider;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Object contextService = this.contextServiceProvider.get();
        // Only wrapped, because this method never calls get() on this source.
        ApiProvider apiProvider = Providers.wrap(this.apiProviderSource);
        // If any source yields the wrong concrete type, the cast throws ClassCastException here on
        // each get() call, not when the provider is constructed.
        return new ug6((ContextServiceImpl) contextService, apiProvider, (PackStore) this.packStoreProvider.get(), (StoreConfig) this.storeConfigProvider.get(), (CoreData) this.coreDataProvider.get(), (CounterStore) this.counterStoreProvider.get(), (PendingIntentHolder) this.pendingIntentHolderProvider.get(), Providers.wrap(this.extraApiProviderSource), (UpdateFlags) this.updateFlagsProvider.get(), (PackHelper) this.packHelperProvider.get());
    }
}
