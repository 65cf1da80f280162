/*
 * Wires a dependency graph from one AppContextHolder. A context provider feeds the leaf suppliers,
 * and each later provider receives the earlier ones it depends on, so the fields must be assigned
 * in this order. Most providers are wrapped by Providers.cached.
 */
package unnamed;

public final class ServiceComponent implements AppServiceClient
{
    public final ServiceComponent self = this;
    public final Provider2 module;
    public final Provider2 clientProvider;
    public final Provider2 configProvider;
    public final Provider2 storageProvider;
    public final Provider2 networkProvider;
    public final Provider2 repositoryProvider;
    public final Provider2 cacheProvider;
    public final Provider2 cacheFactory;
    public final Provider2 syncProvider;
    public final Provider2 useCaseProvider;
    public final Provider2 viewModelProvider;

    public ServiceComponent(AppContextHolder holder)
    {

        this.module = new ContextProvider2(holder);
        this.clientProvider = Providers.cached(new PackageInfoProvider(module));
        this.configProvider = Providers.cached(new ProfileSupplier(holder));
        this.storageProvider = Providers.cached(new StorageSupplier(module));
        this.networkProvider = Providers.cached(new ContextProvider3(module));
        // Combines the four providers built above, so all of them must already be assigned.
        this.repositoryProvider = Providers.cached(new DependencyProvider(clientProvider, configProvider, storageProvider, networkProvider));
        this.cacheProvider = Providers.cached(new LocalTestingDirProvider(module));
        // Unlike its neighbours, this one is not wrapped in Providers.cached, and it is passed as
        // is to the file store factory.
        this.cacheFactory = new FileDigestSupplier(cacheProvider);
        this.syncProvider = Providers.cached(new FileStoreFactory(module, cacheProvider, storageProvider, cacheFactory));
        this.useCaseProvider = Providers.cached(new TripleProvider(repositoryProvider, syncProvider, cacheProvider));
        this.viewModelProvider = Providers.cached(new NonNullProviderWrapper(holder, useCaseProvider));
    }
}
