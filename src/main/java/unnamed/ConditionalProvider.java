/*
 * Chooses an ApiProvider each time get is called. It reads a Context from the context provider and
 * wraps both candidate providers with LazyProviders.lazy. It returns the primary value when
 * LocalTestingConfig2 finds no local testing directory for that context, and the fallback value
 * otherwise.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalProvider implements Provider2 {
    public final Provider2 contextProvider;
    public final Provider2 primaryProvider;
    public final Provider2 fallbackProvider;

    public ConditionalProvider(Provider2 contextProvider, Provider2 primaryProvider, Provider2 fallbackProvider) {
        this.contextProvider = contextProvider;
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextProvider, or this cast throws ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        LazyValue primary = LazyProviders.lazy(primaryProvider);
        LazyValue fallback = LazyProviders.lazy(fallbackProvider);
        ApiProvider apiProvider;
        // Without a local testing directory the primary provider is used
        if (LocalTestingConfig2.getLocalTestingDir(context) == null) {
            apiProvider = (ApiProvider) primary.get();
        } else {
            apiProvider = (ApiProvider) fallback.get();
        }
        // A null result from the chosen provider throws here instead of being returned.
        Intrinsics.checkNotNull(apiProvider);
        return apiProvider;
    }
}
