package unnamed;

/**
 * Event sent when the liveness capture came back without data: the loading step is cleared and the used session id dropped (see StateTransformer).
 */
public final class CaptureCancelled extends StateTransformer {

    @Override
    public String toString() {
        return "CaptureCancelled{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaptureCancelled;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
