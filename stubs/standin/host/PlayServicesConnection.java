/*
 * Stand-in for Play services' side of a GoogleApiClient connection (GoogleApiClient.Builder.build), which on a phone
 * binds to Play services and which the Robolectric host, having no Play services, can't make. A Robolectric shadow,
 * registered for every run in src/test/resources/robolectric.properties: the client it builds connects at once, as
 * to a phone's Play services, telling its connection callbacks on the main thread. The location it serves comes from
 * PlayServicesFusedLocation. Not Google's code.
 */
package standin.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
public class PlayServicesConnection {
    @RealObject
    private GoogleApiClient.Builder builder;

    /**
     * Play services' build rejects a builder with no API added; this one reads only the context
     * and the listener lists. The APIs and any auto-manage setting are ignored, so the app has to
     * call connect itself.
     */
    @Implementation
    protected GoogleApiClient build() throws IllegalAccessException {
        // The context and the listeners the app gave the builder.
        Client client = new Client();
        for (Field field : GoogleApiClient.Builder.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(builder);
            if (value instanceof Context) {
                client.context = (Context) value;
            } else if (value instanceof List) {
                for (Object listener : (List<?>) value) {
                    if (listener instanceof GoogleApiClient.ConnectionCallbacks) {
                        client.callbacks.addIfAbsent((GoogleApiClient.ConnectionCallbacks) listener);
                    }
                    if (listener instanceof GoogleApiClient.OnConnectionFailedListener) {
                        client.failedListeners.addIfAbsent((GoogleApiClient.OnConnectionFailedListener) listener);
                    }
                }
            }
        }
        return client;
    }

    /** A client connected to the phone's Play services. */
    static final class Client extends GoogleApiClient {
        Context context;
        final CopyOnWriteArrayList<GoogleApiClient.ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
        /**
         * Kept, and reported by isConnectionFailedListenerRegistered, but never called, since
         * connect here cannot fail.
         */
        final CopyOnWriteArrayList<GoogleApiClient.OnConnectionFailedListener> failedListeners = new CopyOnWriteArrayList<>();
        private volatile boolean connected;

        private void tellConnected(GoogleApiClient.ConnectionCallbacks callback) {
            new Handler(getLooper()).post(() -> {
                if (connected && callbacks.contains(callback)) {
                    callback.onConnected(null);
                }
            });
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Looper getLooper() {
            return context.getMainLooper();
        }

        @Override
        public void connect() {
            if (!connected) {
                connected = true;
                callbacks.forEach(this::tellConnected);
            }
        }

        /**
         * There is no check for the main thread, which Play services rejects here. The timeout of
         * the overload below is ignored, since connecting here neither waits nor fails.
         */
        @Override
        public ConnectionResult blockingConnect() {
            connect();
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            reconnect();
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            if (callbacks.addIfAbsent(callback) && connected) {
                tellConnected(callback);
            }
        }

        @Override
        public void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            failedListeners.addIfAbsent(listener);
        }

        @Override
        public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) {
        }

        @Override
        public void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            callbacks.remove(callback);
        }

        @Override
        public void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            failedListeners.remove(listener);
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public boolean isConnectionCallbacksRegistered(GoogleApiClient.ConnectionCallbacks callback) {
            return callbacks.contains(callback);
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(GoogleApiClient.OnConnectionFailedListener listener) {
            return failedListeners.contains(listener);
        }
    }
}
