package unnamed;

/**
 * Invokes the holder's pending callback, if one is set.
 */
public final class ClearPendingCallback implements Runnable {

    public final ComponentHolder owner;

    public ClearPendingCallback(final ComponentHolder editTextHolder) {
        this.owner = editTextHolder;
    }

    @Override
    public final void run() {
        final Callback2 callback = this.owner.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
