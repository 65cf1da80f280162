package unnamed;

/**
 * A {@link Provider2} that resolves three providers and passes the results to a newly instantiated {@link DelegatingApi}.
 */
public final class TripleProvider implements Provider2 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;

    public TripleProvider(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Every get() resolves all three providers anew, in order, and builds a new DelegatingApi.
        // Nothing is cached.
        ApiProvider firstProvider = Providers.resolve(this.firstProvider);
        ApiProvider secondProvider = Providers.resolve(this.secondProvider);
        ApiProvider thirdProvider = Providers.resolve(this.thirdProvider);
        return new DelegatingApi(firstProvider, secondProvider, thirdProvider);
    }

}
