/*
 * Keeps the tracker's count of resumed activities up to date. It sends PAUSED to the registry when
 * the count reaches zero, and RESUMED when the first activity resumes after such a pause.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public class LifecycleActivityCallbacks extends ActivityLifecycleAdapter {
    public final ProcessLifecycleOwner lifecycleTracker;

    public LifecycleActivityCallbacks(ProcessLifecycleOwner lifecycleTracker) {
        this.lifecycleTracker = lifecycleTracker;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ProcessLifecycleOwner tracker = this.lifecycleTracker;
        int mResumedCounter = tracker.mResumedCounter;
        // The counter never drops below zero, so an unmatched pause leaves it at 0 and sends
        // PAUSED again.
        if (mResumedCounter > 0) {
            tracker.mResumedCounter = mResumedCounter - 1;
        }
        if (tracker.mResumedCounter == 0) {
            tracker.mPauseSent = true;
            tracker.mRegistry.handleStateChange(LifecycleState2.PAUSED);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ProcessLifecycleOwner tracker = this.lifecycleTracker;
        // RESUMED is sent only on the step from 0 to 1 after a PAUSED, so a first resume with
        // mPauseSent false sends nothing here.
        if (++tracker.mResumedCounter == 1 && tracker.mPauseSent) {
            tracker.mRegistry.handleStateChange(LifecycleState2.RESUMED);
            tracker.mPauseSent = false;
        }
    }
}
