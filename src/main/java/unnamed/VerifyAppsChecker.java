package unnamed;

/**
 * Checks through Play services whether "Verify apps" is on and which harmful apps are installed.
 */
public interface VerifyAppsChecker {
    /**
     * Stops further checks.
     */
    void release();

    /** How a check ended: whether it succeeded, with the code and message its result carries. */
    enum Outcome {
        SUCCESS(true, "0", "Success"),
        GENERAL_ERROR(false, "1", "General error"),
        GENERAL_ERROR_VERIFY_APPS(false, "2", "The Verify apps query failed"),
        SAFETY_NET_CLIENT_ERROR(false, "3", "SafetyNet client is not available"),
        SAFETY_NET_DEPENDENCY_MISSING(false, "4", "SafetyNet dependency is missing");

        public final boolean status;
        public final String code;
        public final String message;

        Outcome(boolean status, String code, String message) {
            this.status = status;
            this.code = code;
            this.message = message;
        }
    }
}
