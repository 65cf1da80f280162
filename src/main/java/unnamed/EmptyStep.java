package unnamed;

/**
 * Step posted when a wallet status request fails without a message; the screen goes back to the
 * welcome screen. It carries no data.
 */
public final class EmptyStep extends TransferStep.Idle {

    @Override
    public String toString() {
        return "Empty{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof TransferStep.Idle;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
