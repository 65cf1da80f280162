/*
 * Base class for observable sources. The final subscribe method checks the observer and delegates
 * to subscribeActual. NullPointerExceptions propagate unchanged. Any other throwable is passed to
 * CoroutineUtils.throwIfFatal and CoroutineUtils.onError, then rethrown as a NullPointerException
 * that carries it as its cause.
 */
package unnamed;

import io.reactivex.annotations.SchedulerSupport;

public abstract class ObservableBase<T> implements SubscribableSource<T> {

    @SchedulerSupport("none")
    public final void subscribe(ReactiveObserver<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");

        try {
            Preconditions2.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. " +
                    "Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

            subscribeActual(observer);
        } catch (NullPointerException e) {
            // Rethrows null errors as they are, so they are not wrapped a second time below.
            throw e;
        } catch (Throwable e) {
            CoroutineUtils.throwIfFatal(e);
            CoroutineUtils.onError(e);

            NullPointerException e2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            // Keeps the original throwable as the cause, so callers can still reach the real
            // failure.
            e2.initCause(e);
            throw e2;
        }
    }

    // Does the actual subscription once the observer has been checked for null.
    public abstract void subscribeActual(ReactiveObserver<? super T> observer);
}
