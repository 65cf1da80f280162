/*
 * Factory that builds a new CardData on each get call from seven providers. Five are resolved
 * inside get and cast to the types CardData expects. The key and token providers are not resolved
 * here; they are wrapped by ApiProviders.of and passed on as ApiProvider values.
 */
package unnamed;

public final class ProviderFactory implements Provider2 {
    @Override
    public Object get() {
        // Each resolved provider is read once per call, in the order the constructor arguments
        // need.
        Object contextService = this.clientProvider.get();
        ApiProvider keys = ApiProviders.of(this.keyProvider);
        Object coreData = this.cardProvider.get();
        ApiProvider tokens = ApiProviders.of(this.tokenProvider);
        Object counterStore = this.limitProvider.get();
        Object updateFlags = this.settingsProvider.get();
        Object statusData = this.statusProvider.get();
        // The arguments must follow the CardData constructor's order. A provider yielding another
        // type fails here with ClassCastException.
        return new CardData((ContextServiceImpl)contextService, keys, (CoreData)coreData, tokens, (CounterStore)counterStore, (UpdateFlags)updateFlags, (StatusData)statusData);
    }

    public final Provider2 clientProvider;
    public final Provider2 keyProvider;
    public final Provider2 cardProvider;
    public final Provider2 tokenProvider;
    public final Provider2 limitProvider;
    public final Provider2 settingsProvider;
    public final Provider2 statusProvider;

    public ProviderFactory(Provider2 clientProvider, Provider2 keyProvider, Provider2 cardProvider, Provider2 tokenProvider, Provider2 limitProvider, Provider2 settingsProvider, Provider2 statusProvider) {
        this.clientProvider = clientProvider;
        this.keyProvider = keyProvider;
        this.cardProvider = cardProvider;
        this.tokenProvider = tokenProvider;
        this.limitProvider = limitProvider;
        this.settingsProvider = settingsProvider;
        this.statusProvider = statusProvider;
    }
}
