/*
 * Forwards every broadcast it receives, with its context and intent unchanged, to the
 * BroadcastStateTracker it was constructed with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DelegatingReceiver extends BroadcastReceiver {
    public final BroadcastStateTracker delegate;

    public DelegatingReceiver(BroadcastStateTracker broadcastStateTracker) {
        this.delegate = broadcastStateTracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.delegate.onReceive(context, intent);
    }
}
