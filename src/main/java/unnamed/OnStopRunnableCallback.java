/*
 * Lifecycle callback that registers itself on the fragment under the key LifecycleObserverOnStop
 * and runs the queued runnables each time the fragment stops.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@VisibleForTesting(otherwise = 2)
public final class OnStopRunnableCallback extends LifecycleCallback {

    public List pendingRunnables = new ArrayList();

    public OnStopRunnableCallback(LifecycleFragment fragment) {
        super(fragment);
        mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
    }

    @Override
    @MainThread
    public final void onStop() {

        List runnables;
        // The queue is swapped for an empty list under the lock and then run outside it, in
        // insertion order. Runnables queued meanwhile wait for the next stop.
        synchronized (this) {
            runnables = this.pendingRunnables;
            this.pendingRunnables = new ArrayList();
        }

        Iterator iterator = runnables.iterator();

        while (iterator.hasNext()) {
            Runnable runnable = (Runnable) iterator.next();
            runnable.run();
        }

    }
}
