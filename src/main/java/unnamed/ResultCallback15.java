package unnamed;

/**
 * Callback for an operation that either succeeds or fails with an exception.
 */
public interface ResultCallback15 {

    void onSuccess();

    /**
     * Receives the cause when the operation does not succeed.
     */
    void onFailure(Exception e);

}
