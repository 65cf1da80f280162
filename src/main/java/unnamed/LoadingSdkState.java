package unnamed;

/**
 * Step shown while the liveness capture SDK is being prepared: sessionIdReady tells whether the
 * capture session id has arrived, so the SDK can be launched with it.
 */
public final class LoadingSdkState extends UiMessageState.Failure {

    public final boolean sessionIdReady;

    public LoadingSdkState(boolean sessionIdReady) {
        this.sessionIdReady = sessionIdReady;
    }

    @Override
    public String toString() {
        return "LoadingSdk{sessionIdReady=" + sessionIdReady + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoadingSdkState) {
            return this.sessionIdReady == ((LoadingSdkState) o).sessionIdReady;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (sessionIdReady ? 1231 : 1237);
    }
}
