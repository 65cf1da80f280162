/*
 * Tracks a current lifecycle state and tells the registered listeners about each change. The owner
 * is held through a WeakReference, so the tracker does not keep it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleStateTracker {

    public final List<ResultListener2> mListObserver = new CopyOnWriteArrayList<>();
    public final WeakReference<LifecycleHolder> mLifecycleOwner;
    public LifecycleState2 mCurrentState;

    public LifecycleStateTracker(LifecycleHolder provider) {
        mLifecycleOwner = new WeakReference<>(provider);
        this.mCurrentState = LifecycleState2.INITIALIZED;
    }

    public void handleStateChange(LifecycleState2 state) {
        // Repeating the current state is ignored, so listeners never hear the same state twice in
        // a row. They are notified before mCurrentState is updated.
        if (mCurrentState == state) {
            return;
        }
        for (ResultListener2 listener: mListObserver) {
            listener.onResult(state);
        }
        mCurrentState = state;
    }
}
