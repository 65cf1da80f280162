package co.ralbevio.mobile.push.sdk.api;

/**
 * Receives the outcome of an asynchronous SDK operation.
 */
public interface OperationCallback<T> {
    void onSuccess(T operation, OperationResult result);

    void onFailure(T operation, OperationResult result);
}
