/*
 * Tracks whether the device has a connected active network, and notifies a weakly held listener
 * and then a weakly held hook whenever that state flips. A broadcast receiver, which holds the
 * monitor only through a weak reference, calls updateConnectionState on connectivity-change
 * broadcasts. unregister removes the receiver and forces the state to disconnected.
 * updateConnectionState and the receiver assert that they run on the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the device network connectivity state.
 */
public class NetworkConnectivityMonitor {

    public static final String TAG = "ConnectivityManager";

    /**
     * Listener to whom notify against changes.
     */
    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    /**
     * Broadcast Receiver which listens to network changes.
     */
    public static class ConnectivityReceiver extends BroadcastReceiver {

        /**
         * The reference is weak so that the registered receiver does not keep the monitor alive.
         */
        public final WeakReference<NetworkConnectivityMonitor> weakReference;

        public ConnectivityReceiver(@NonNull WeakReference<NetworkConnectivityMonitor> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        @MainThread
        public void onReceive(Context context, Intent intent) {
            SafetyUtil.assertMainThread();
            NetworkConnectivityMonitor networkConnectivityMonitor = weakReference.get();
            // The monitor has been collected, so the receiver unregisters itself rather than
            // report to nobody.
            if (networkConnectivityMonitor == null) {
                Logger6.log(2000, TAG, null, "Unexpected onReceive, will unregisterReceiver");
                context.unregisterReceiver(this);
                return;
            }

            // Broadcasts with any other action are ignored.
            if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }

            networkConnectivityMonitor.updateConnectionState(networkConnectivityMonitor.androidConnMgr);
        }
    }

    /**
     * Indicates if the device is connected to the network.
     */
    public volatile boolean connected;
    /**
     * Indicates the listener that will be notified about connection changes.
     */
    public volatile WeakReference<ConnectivityListener> listenerRef;

    /**
     * Function that is invoked after a connection status change has been processed.
     */
    public volatile WeakReference<Runnable> postCallbackHook;

    /**
     * Context used to retrieve the connection manager.
     */
    public Context appContext;

    /**
     * Native Android connection manager.
     */
    public ConnectivityManager androidConnMgr;

    /**
     * Broadcast receiver which detects when there is any change on the network.
     */
    public BroadcastReceiver receiver;

    public NetworkConnectivityMonitor() {
        initialize();
    }

    public boolean isRegistered() {
        return receiver != null;
    }

    /**
     * Resets to an unregistered state: any receiver is removed, the listener is dropped, and the
     * connectivity service is looked up from the app context. On the first call, from the
     * constructor, appContext is still null, so unregister does nothing. With no app context
     * androidConnMgr is null, and updates then report disconnected.
     */
    public void initialize() {
        unregister();
        listenerRef = null;
        appContext = ConfigManager.getAppContext();
        androidConnMgr = appContext != null
                ? (ConnectivityManager) appContext.getSystemService("connectivity")
                : null;
    }

    public void unregister() {
        // After the receiver is removed, the state is recomputed with no manager, which sets
        // connected to false and notifies if it was true.
        if (appContext != null && isRegistered()) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
            updateConnectionState(null);
        }
    }

    @MainThread
    public final void updateConnectionState(@Nullable ConnectivityManager connMgr) {
        SafetyUtil.assertMainThread();
        // The previous value is kept so that notifications fire only on a change. Example:
        // connected was true and the receiver is gone, so connected becomes false, the listener
        // gets false and then the hook runs. A second call with the same outcome notifies nobody.
        boolean currentlyNotified = connected;
        NetworkInfo activeNetworkInfo;
        // Connected only while registered and while the manager reports an active network; no
        // active network counts as disconnected.
        if (isRegistered()
                && connMgr != null
                && (activeNetworkInfo = connMgr.getActiveNetworkInfo()) != null) {
            connected = activeNetworkInfo.isConnected();
        } else {
            connected = false;
        }

        if ((connected != currentlyNotified)) {
            // The listener and hook are read through weak references, and a cleared reference is
            // skipped. The listener is always notified before the hook.
            if (listenerRef != null) {
                ConnectivityListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onConnectivityChanged(connected);
                }
            }
            if (postCallbackHook != null) {
                Runnable postCallbackHook = this.postCallbackHook.get();
                if (postCallbackHook != null) {
                    postCallbackHook.run();
                }
            }
        }
    }
}
