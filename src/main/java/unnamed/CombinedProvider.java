/*
 * Provider that creates a new AccountData on each get(), from the first provider's value cast to
 * QrPaymentRepo and the second provider passed through Providers.toApiProvider.
 */
package unnamed;

public final class CombinedProvider implements Provider2 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public CombinedProvider(Provider2 qrPaymentRepoProvider, Provider2 qrApiProviderProvider) {
        this.firstProvider = qrPaymentRepoProvider;
        this.secondProvider = qrApiProviderProvider;
    }

    @Override
    public final Object get() {
        return new AccountData((QrPaymentRepo) firstProvider.get(), Providers.toApiProvider(secondProvider));
    }
}
