/*
 * When run, looks up the broadcast state tracker for the stored context, marks it registered and
 * asks it to update its registration, all while holding the tracker's lock.
 */
package unnamed;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final Context context;

    public ContextInitTask(Context context2) {
        this.context = context2;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        int i = Dispatcher2.initFlag;
        // A SecurityException thrown anywhere in this block is caught and ignored, so the task
        // ends without reporting it.
        try {
            BroadcastStateTracker tracker = TrackerRegistry.getTracker(context2);
            // Other code that locks the same tracker sees the flag change and the update together.
            synchronized (tracker) {
                tracker.registered = true;
                tracker.updateRegistration();
            }
        } catch (SecurityException unused) {
        }
    }
}
