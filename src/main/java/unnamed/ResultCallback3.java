/*
 * Callback pair: onSuccess receives the typed result and onError receives an Error.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onSuccess(T result);
    void onError(Error error);
}
