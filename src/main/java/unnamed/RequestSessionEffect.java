package unnamed;

/**
 * Effect of the selfie step: ask the liveness service for a new capture session (FaceValidator
 * handles it and dispatches the session id it gets back).
 */
public final class RequestSessionEffect extends ResultState2.Pending {

    @Override
    public String toString() {
        return "RequestSession{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestSessionEffect;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
