/*
 * Callback for a request: onSuccess receives the typed response and onError a ServiceError.
 */
package unnamed;

public interface ResponseCallback<T> {
    void onSuccess(T response);
    void onError(ServiceError error);
}
