package unnamed;

/**
 * Gets the outcome of one Verify-apps query.
 */
public interface ResultCallback17<T> {
    void onResult(T result);
}
