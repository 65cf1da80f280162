/*
 * Each get() builds a new ModuleUninstallStore from the wrapped provider's context; that provider
 * must be a ContextProvider2, or the cast throws.
 */
package unnamed;

public final class ContextProvider3 implements Provider2 {
    public final Provider2 provider;

    public ContextProvider3(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ModuleUninstallStore(((ContextProvider2) this.provider).getContext());
    }
}
