/*
 * Adapts BackgroundStateTracker to its own listener interface by passing each background-state
 * change, unchanged, to the tracker's setBackgroundState.
 */
package unnamed;

public final class BackgroundStateForwarder implements BackgroundStateTracker.BackgroundStateListener {
    public final BackgroundStateTracker delegate;

    public BackgroundStateForwarder(BackgroundStateTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        this.delegate.setBackgroundState(z);
    }
}
