/*
 * Sends the current and previous push tokens as a queued event when push notifications are
 * enabled. State is held in instance fields, and each method asserts that it runs on the main
 * thread. sendTokenUpdate builds an event from the SDK's base event and passes it to the
 * QueuedEventSender taken from ConfigManager. A static helper uses reflection to look up the
 * Firebase instance-id API and returns a Runnable that fetches the token.
 */
package unnamed;

import com.melvalor.android.internal.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class FirebasePushTokenUpdater {
    public static final String KEY_FIREBASE_PLATFORM = "GCM";
    public static final String KEY_LATEST_TOKEN = "token";
    public static final String KEY_PREVIOUS_TOKEN = "previous";
    public static final String SIMULATED_ENDPOINT = "ptu";
    public static final String TAG = "y25";
    public static final ConfigManager.Provider<Runnable> firebaseTokenFetcher = new FirebaseTokenFetcher();
    public Config config = ConfigManager.getConfig();
    public QueuedEventSender queuedEventSender = ConfigManager.getQueuedEventSender();
    public String previousPushToken;
    public String pushToken;
    /**
     * Sending is gated on this flag, and reset clears it.
     */
    public boolean running;

    /**
     * Always stops sending; it drops both tokens only when clearTokens is true, so a later run can
     * resend a token it kept.
     */
    public final void reset(boolean clearTokens) {
        SafetyUtil.assertMainThread();
        this.running = false;
        if (clearTokens) {
            this.pushToken = null;
            this.previousPushToken = null;
        }
    }

    public void sendTokenUpdate() {
        SafetyUtil.assertMainThread();
        // Skips the send unless all three hold: push is enabled, the updater is running, and at
        // least one token is known.
        if (isPushNotificationsEnabled() && this.running && (this.pushToken != null || this.previousPushToken != null)) {
            JsonObject event = ((MelvalorSdkCore) new ConfigManager.SdkProvider().get()).buildBaseEvent();
            // If no base event can be built, nothing is sent and both tokens stay, so a later call
            // can try again.
            if (event != null) {
                JsonObject platformTokens = new JsonObject();
                JsonObject tokens = new JsonObject();
                String pushToken = this.pushToken;
                if (pushToken != null) {
                    JsonUtil2.putInObject(tokens, KEY_LATEST_TOKEN, pushToken);
                }
                String previousPushToken = this.previousPushToken;
                if (previousPushToken != null) {
                    JsonUtil2.putInObject(tokens, KEY_PREVIOUS_TOKEN, previousPushToken);
                }
                JsonUtil2.putInObject(platformTokens, "GCM", tokens);
                // The token map is stored as a serialized JSON string under "_ptu", not as a
                // nested object.
                JsonUtil2.putInObject(event, "_ptu", platformTokens.toString());
                JsonUtil2.putInObject(event, ".se", SIMULATED_ENDPOINT);
                Logger6.log(3000, TAG, null, "Firebase push token update event");
                this.queuedEventSender.send(event);
                // Only the previous token is cleared after a send, so the current token goes out
                // again with every later update.
                this.previousPushToken = null;
            }
        }
    }

    public final boolean isPushNotificationsEnabled() {
        SafetyUtil.assertMainThread();
        // Defaults to true when the config has no "usePushNotifications" value.
        Boolean usePush = (Boolean) this.config.getValue(Boolean.class, "usePushNotifications", true);
        return usePush != null && usePush.booleanValue();
    }

    // Resolves the Firebase token API by reflection; returns null if it is not available.
    public static Runnable createFirebaseTokenFetcher(Class instanceIdClass) {
        try {
            Method getInstanceMethod = instanceIdClass.getDeclaredMethod("getInstance", new Class[0]);
            Method getInstanceIdMethod = instanceIdClass.getDeclaredMethod("getInstanceId", new Class[0]);
            Method getTokenMethod = Class.forName("com.google.firebase.iid.InstanceIdResult").getDeclaredMethod("getToken", new Class[0]);
            Class<?> listenerClass = Class.forName("com.google.android.gms.tasks.OnSuccessListener");
            // The success listener is a dynamic proxy, so the code needs no compile-time
            // dependency on the tasks library; its callbacks go to FirebaseTokenHandler, which
            // holds the getToken method. Any reflection failure falls through to the catch.
            return new FirebaseTokenTask(getInstanceMethod, getInstanceIdMethod, Class.forName("com.google.android.gms.tasks.Task").getDeclaredMethod("addOnSuccessListener", listenerClass), Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new FirebaseTokenHandler(getTokenMethod)));
        } catch (Exception unused) {
            return null;
        }
    }
}
