package unnamed;

/**
 * The capture session id read from the liveness service's answer ("" when there is none).
 */
public final class SessionIdResult {
    public final String sessionId;

    public SessionIdResult(String sessionId) {
        this.sessionId = sessionId;
    }
}
