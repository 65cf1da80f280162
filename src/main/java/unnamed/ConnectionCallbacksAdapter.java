/*
 * Adapts a ConnectionCallbacks to BaseGmsClient.BaseConnectionCallbacks by forwarding onConnected
 * and onConnectionSuspended to the wrapped callbacks, with the same bundle or cause code and
 * nothing added or filtered.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks callbacks;

    public ConnectionCallbacksAdapter(final ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(@Nullable final Bundle bundle) {
        this.callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        this.callbacks.onConnectionSuspended(n);
    }
}
