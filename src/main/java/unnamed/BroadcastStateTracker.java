/*
 * Keeps one broadcast receiver registered for the filter while the tracker is marked registered or
 * has listeners, and passes state values on to those listeners. Subclasses implement onReceive.
 * updateRegistration must be called after registered or the listener set changes, to register or
 * unregister the receiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class BroadcastStateTracker {
    public final Set listeners = new HashSet();
    public final Logger9 callback;
    @Nullable
    public DelegatingReceiver receiver = null;
    public final IntentFilter filter;
    public final Context context;
    public volatile boolean registered = false;

    public BroadcastStateTracker(Logger9 callback, IntentFilter filter, Context context) {
        this.callback = callback;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * Creates a receiver only when none exists, so repeated calls never register twice; once
     * neither condition holds, it unregisters the receiver and drops it.
     */
    public final void updateRegistration() {
        if ((this.registered) || (!this.listeners.isEmpty())) {
            if (this.receiver == null) {
                this.receiver = new DelegatingReceiver(this);
                this.context.registerReceiver(this.receiver, this.filter);
            }
        }
        if ((!this.registered) && (this.listeners.isEmpty()) && (this.receiver != null)) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public abstract void onReceive(Context context, Intent intent);


    public final synchronized void notifyListeners(Object state) {
        // Iterates over a copy, so listeners can add or remove themselves during notification.
        Iterator<StateListener> it = new HashSet(listeners).iterator();
        while (it.hasNext()) {
            ((StateListener)it.next()).onStateUpdate(state);
        }
    }
}
