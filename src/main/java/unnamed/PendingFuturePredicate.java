/*
 * One-argument Kotlin function that tells whether a Future has finished: it returns true when the
 * future is cancelled or done and false while it is still running.
 */
package unnamed;

import java.util.concurrent.Future;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingFuturePredicate extends Lambda implements Function1 {
    public final Executor2 executor;

    public PendingFuturePredicate(Executor2 e) {
        super(1);
        this.executor = e;
    }

    public final Object invoke(Object obj) {
        // A null argument fails the parameter check, and an argument that is not a Future throws
        // ClassCastException on this cast.
        Future future = (Future) obj;
        Intrinsics.checkParameterIsNotNull(future, "it");
        if (this.executor == null) {
            throw null;
        }
        if (future.isCancelled() || future.isDone()) {
            return true;
        }
        return false;
    }
}
