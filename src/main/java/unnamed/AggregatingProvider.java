/*
 * Builds a new AggregatedService from five injected providers on every get call. The context
 * service, core data and counter store are resolved on each call. The two API providers are only
 * wrapped with Providers.lazyOf here and are not resolved.
 */
package unnamed;

public final class AggregatingProvider implements Provider2 {
    public final Provider2 contextServiceProvider;
    public final Provider2 apiProvider;
    public final Provider2 coreDataProvider;

    public AggregatingProvider(Provider2 contextServiceProvider, Provider2 apiProvider2, Provider2 coreDataProvider, Provider2 apiProvider3, Provider2 counterStoreProvider) {
        this.contextServiceProvider = contextServiceProvider;
        this.apiProvider = apiProvider2;
        this.coreDataProvider = coreDataProvider;
        // Parameter apiProvider2 is stored in field apiProvider, and apiProvider3 in field
        // apiProvider2, so keep this mapping when the arguments are reordered.
        this.apiProvider2 = apiProvider3;
        this.counterStoreProvider = counterStoreProvider;
    }

    public final Provider2 apiProvider2;
    public final Provider2 counterStoreProvider;

    @Override
    public final Object get() {
        Object contextService = this.contextServiceProvider.get();
        LazyValue apiProviderInstance = Providers.lazyOf(this.apiProvider);
        Object coreData = this.coreDataProvider.get();
        LazyValue apiProviderInstance2 = Providers.lazyOf(this.apiProvider2);
        Object counterStore = this.counterStoreProvider.get();

        // Each cast throws ClassCastException if a provider returns an object of another type.
        return new AggregatedService((ContextServiceImpl) contextService, apiProviderInstance, (CoreData) coreData, apiProviderInstance2, (CounterStore) counterStore);
    }
}
