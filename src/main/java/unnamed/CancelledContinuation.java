/*
 * Passes a cause and the handled flag to sw8, substituting a default when the cause is null, and
 * carries a resumed flag meant for atomic updates.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class CancelledContinuation extends sw8 {
    /**
     * Updater for compare-and-set on the volatile _resumed int without wrapping it in a separate
     * atomic object.
     */
    public static final AtomicIntegerFieldUpdater _resumed$FU = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");

    @NotNull
    public volatile int _resumed = 0;

    public CancelledContinuation(@NotNull Continuation<?> continuation, @Nullable Throwable cause, boolean handled) {
        // A null cause becomes a CancellationException whose message includes the continuation's
        // toString.
        super(cause == null ? (Throwable)new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }
}
