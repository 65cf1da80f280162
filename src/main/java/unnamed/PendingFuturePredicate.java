package unnamed;

import java.util.concurrent.Future;

public final class PendingFuturePredicate extends LambdaBase implements Invocable {
    public final Executor2 executor;

    public PendingFuturePredicate(Executor2 e) {
        super(1);
        this.executor = e;
    }

    /**
     * Returns true once the future is cancelled or done. A null executor throws
     * NullPointerException, even for finished futures.
     */
    public final Object invoke(Object obj) {
        Future future = (Future) obj;
        ys8.h(future, "it");
        if (this.executor == null) {
            throw null;
        }
        if (future.isCancelled() || future.isDone()) {
            return true;
        }
        return false;
    }
}
