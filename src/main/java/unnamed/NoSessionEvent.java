package unnamed;

/**
 * Event of the retry button when there is no capture session id: from the error step, show loading and ask for a new session (see SessionStepResolver).
 */
public final class NoSessionEvent extends SessionStepResolver {

    @Override
    public String toString() {
        return "NoSessionEvent{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NoSessionEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
