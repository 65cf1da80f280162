package unnamed;

/**
 * Step posted once the product counts are in the saved state; the screen goes on to validate the
 * session's authentications. It carries no data.
 */
public final class OperationsLoadedResult extends TransferStep.Review {

    @Override
    public String toString() {
        return "OperationsLoaded{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof OperationsLoadedResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
