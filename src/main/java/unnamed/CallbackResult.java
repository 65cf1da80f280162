package unnamed;

/**
 * Result handed to a ResultCallback9.
 */
public interface CallbackResult {
}
