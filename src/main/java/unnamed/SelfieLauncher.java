package unnamed;

/**
 * Starts the liveness (selfie) capture for a capture session.
 */
public interface SelfieLauncher {
    void startLiveness(String sessionId);
}
