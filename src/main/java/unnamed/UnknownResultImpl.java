package unnamed;

/**
 * Face validation answer that is neither a confidence nor a CMM error.
 */
public final class UnknownResultImpl extends ParseResult.UnknownResult {

    @Override
    public boolean equals(Object o) {
        return o instanceof UnknownResultImpl;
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
