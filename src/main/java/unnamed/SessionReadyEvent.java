package unnamed;

/**
 * Event sent once the capture SDK was launched with the session id: the loading step goes back to not ready, so the SDK is not launched twice (see ResetStepTransition).
 */
public final class SessionReadyEvent extends ResetStepTransition {

    @Override
    public String toString() {
        return "SessionReadyEvent{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionReadyEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
