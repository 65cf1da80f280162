/*
 * Callback set for a stream: a Dismissible on subscription, each value, an error, and completion.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface ReactiveObserver<T> {
    void onSubscribe(@NonNull Dismissible disposable);

    void onNext(@NonNull T value);

    void onError(@NonNull Throwable e);

    void onComplete();
}
