package unnamed;

/**
 * Gets the outcome of one Verify-apps query.
 */
public interface VerifyAppsListener<T> {
    void onResult(T result);
}
