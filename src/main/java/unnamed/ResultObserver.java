package unnamed;

/**
 * Interface representing result observer.
 *
 * @param <T> type of result.
 */
public interface ResultObserver<T> {
    /**
     * Receives a Cancelable, separately from the result, error and completion calls.
     */
    void append(Cancelable cancelable);

    void onNext(T result);

    void onError(Throwable error);

    void onComplete();
}
