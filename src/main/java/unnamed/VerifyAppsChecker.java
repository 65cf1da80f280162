package unnamed;

/**
 * Checks through Play services whether "Verify apps" is on and which harmful apps are installed.
 */
public interface VerifyAppsChecker {
    /**
     * Drops the listeners of pending checks.
     */
    void release();
}
