/*
 * Tracks one bound service for a ConnectionManager and passes its connect and disconnect callbacks
 * on to every ServiceConnection stored in connections. bind starts the attempt and, on success,
 * posts a timeout message on the manager's handler. Each callback removes that message, updates
 * binder and componentName under the manager's lock, notifies the listeners and then sets state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ManagedServiceConnection implements ServiceConnection, zzs {

    public final zzn config;

    @Nullable
    public IBinder binder;

    public final Map connections = new HashMap();

    public boolean bound;

    public ComponentName componentName;

    public final ConnectionManager connectionManager;

    // 1 = connected, 2 = disconnected, 3 = binding
    public int state = 2;

    public ManagedServiceConnection(ConnectionManager connectionManager, zzn config) {
        this.connectionManager = connectionManager;
        this.config = config;
    }

    /**
     * Sets state to 3 before the attempt. Only a failed bind call moves it back to 2 here; success
     * leaves it at 3 until a callback runs.
     */
    public final void bind(String tag, @Nullable Executor executor) {
        this.state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // On Android S and later, the current VM policy is copied with unsafe intent launches
        // permitted for the length of the bind call. The finally block restores the saved policy
        // even if the call throws.
        if (PlatformVersion.isAtLeastS()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            boolean bindResult = this.connectionManager.connectionTracker.zza(this.connectionManager.context, tag, this.config.zzc(this.connectionManager.context), this, this.config.zza(), executor);
            this.bound = bindResult;
            if (bindResult) {
                // The message uses what=1 with config as its object, the same pair both callbacks
                // pass to removeMessages, so a connection or disconnection within bindTimeout
                // cancels it.
                Message obtainMessage = this.connectionManager.handler.obtainMessage(1, this.config);
                ConnectionManager manager = this.connectionManager;
                manager.handler.sendMessageDelayed(obtainMessage, manager.bindTimeout);
            } else {
                this.state = 2;
                try {
                    ConnectionManager manager = this.connectionManager;
                    manager.connectionTracker.unbindService(manager.context, this);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.connectionManager.lock) {
            this.connectionManager.handler.removeMessages(1, this.config);
            this.binder = iBinder;
            this.componentName = componentName;
            // Listeners are notified before state changes to 1, so code run from a listener still
            // sees the previous state.
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.connectionManager.lock) {
            this.connectionManager.handler.removeMessages(1, this.config);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
