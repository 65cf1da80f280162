package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadTransactionHolder {
    @NotNull
    public static final ThreadTransactionHolder INSTANCE = new ThreadTransactionHolder();

    @NotNull
    public static final ThreadLocal<TransactionState> ref = new ThreadLocal<>();

    /** Returns the state bound to the current thread, creating it on first use. */
    @NotNull
    public final TransactionState current() {
        TransactionState cur = ref.get();
        if (cur == null) {
            // Each thread gets its own context, built from the calling thread; later calls on that
            // thread return the same instance.
            cur = new ThreadExecutorContext(Thread.currentThread());
            ref.set(cur);
        }

        return cur;
    }
}
