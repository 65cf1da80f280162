/*
 * Provider that builds a new AssetPackNotificationHelper on every get call, taking the context and
 * three dependencies from the providers it holds.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory implements Provider2 {
    public final Provider2 contextProvider;
    public final Provider2 repositoryProvider;
    public final Provider2 settingsProvider;
    public final Provider2 serviceProvider;

    public ServiceProviderFactory(Provider2 contextProvider, Provider2 repositoryProvider, Provider2 settingsProvider, Provider2 serviceProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextModule, and the other three providers must yield a
        // ContextServiceImpl, a ug6 and an AssetPackService; otherwise the casts throw
        // ClassCastException.
        Context context = ((ContextModule) this.contextProvider).getContext();
        Object repository = this.repositoryProvider.get();
        Object settings = this.settingsProvider.get();
        Object service = this.serviceProvider.get();
        return new AssetPackNotificationHelper(context, (ContextServiceImpl) repository, (ug6) settings, (AssetPackService) service);
    }
}
