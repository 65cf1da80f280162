package unnamed;

/**
 * Result used when a response is neither a hash result nor a parsable error. It holds nothing.
 */
public final class FallbackResult extends WalletAuthResult.UnknownResult {

    public FallbackResult() {
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof WalletAuthResult.UnknownResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "UnknownResult{}";
    }
}
