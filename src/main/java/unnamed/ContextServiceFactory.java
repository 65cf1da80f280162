/*
 * Provider whose get() builds a new DownloadManager2 on every call, from three injected providers:
 * a context read through getContext(), a counter store and a repository.
 */
package unnamed;

public final class ContextServiceFactory implements Provider2 {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 repositoryProvider;

    public ContextServiceFactory(Provider2 isGreaterOrEqualVersionProvider, Provider2 dailyCounterProvider, Provider2 downloadDaoProvider) {
        this.contextProvider = isGreaterOrEqualVersionProvider;
        this.configProvider = dailyCounterProvider;
        this.repositoryProvider = downloadDaoProvider;
    }

    @Override
    public final Object get() {
        // The first provider must be a ContextProvider, or this cast throws ClassCastException.
        return new DownloadManager2(((ContextProvider) this.contextProvider).getContext(), (CounterStore) this.configProvider.get(), (DownloadRepository) this.repositoryProvider.get());
    }
}
