/*
 * Wraps an ObservableBase as a Flowable by placing a HideSubscriber between source and observer.
 * HideSubscriber forwards every event unchanged but hands downstream itself in place of the
 * upstream subscription. A downstream cancel passes through it and dismisses the upstream.
 */
package unnamed;

public final class FlowableHide<T> extends Flowable<T> {

    /**
     * The source observable.
     */
    public final ObservableBase<T> upstream;

    public FlowableHide(ObservableBase<T> source) {
        upstream = source;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        upstream.subscribe(new HideSubscriber<T>(observer));
    }

    public static final class HideSubscriber<T> implements ReactiveObserver<T>, Cancelable {

        /**
         * The actual downstream subscriber.
         */
        public final ResultObserver<? super T> downstream;

        /**
         * Upstream subscription.
         */
        public Dismissible subscription;

        public HideSubscriber(ResultObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void cancel() {
            // Needs onSubscribe to have stored the subscription first.
            subscription.dismiss();
        }

        @Override
        public void onSubscribe(Dismissible subscription) {
            this.subscription = subscription;
            // Passes this wrapper rather than the upstream Dismissible, so downstream can only
            // cancel and never reaches the upstream object.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        // Requests are ignored.
        @Override
        public void request(long n) {
        }

    }

}
