/*
 * Funnels registration work onto one background thread. addToQueue, called directly or from
 * onStartCommand, submits a task to a single static executor, and process picks the call by type.
 * The two SDK types go to RegistrationManager, while both delivery channel types take the default
 * branch and register with MessagingManager. Results and failures are only logged, and nothing is
 * returned to the caller.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the registration calls one at a time, in the order they were queued: SDK registration and
 * its updates with the push server, and registration of the messaging (FCM) channel. Declared as
 * a service so that the system can hand it a queued request again after a restart.
 */
public class RegistrationIntentService extends Service {
    public static final String TAG = "RegistrationIntentService";
    public static final String TYPE_EXTRA = "registrationType";

    public enum RegistrationType {
        SDK_REGISTRATION, SDK_REGISTRATION_UPDATE, DELIVERY_CHANNEL_REGISTRATION, DELIVERY_CHANNEL_REGISTRATION_UPDATE
    }

    /**
     * One worker thread for the whole process, so tasks run strictly one after another in
     * submission order, across every caller.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    public static void addToQueue(Context context, RegistrationType type) {
        addToQueue(context, type, null);
    }

    public static void addToQueue(Context context, final RegistrationType type, final Map<String, String> extras) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Logger.d(TAG, "Queued " + type);
        QUEUE.execute(() -> process(appContext, type, extras));
    }

    static void process(Context context, RegistrationType type, Map<String, String> extras) {
        try {
            switch (type) {
                case SDK_REGISTRATION:
                    log(type, RegistrationManager.register(context));
                    break;
                case SDK_REGISTRATION_UPDATE:
                    // Without an "appKey" entry, including when extras is null, the update is made
                    // with a null key.
                    log(type, RegistrationManager.updateRegistration(context, extras == null ? null : extras.get("appKey")));
                    break;
                default:
                    Logger.d(TAG, type + ": messaging service registration " + MessagingManager.register(context));
                    break;
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed " + type, t);
        }
    }

    private static void log(RegistrationType type, OperationResult result) {
        Logger.d(TAG, type + " finished, success=" + (result != null && result.isSuccess()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra(TYPE_EXTRA);
        if (type != null) {
            Map<String, String> extras = new HashMap<>();
            if (intent.getStringExtra("appKey") != null) {
                extras.put("appKey", intent.getStringExtra("appKey"));
            }
            // The type extra must hold the exact name of a RegistrationType constant for valueOf
            // to accept it; appKey is copied only when present.
            addToQueue(this, RegistrationType.valueOf(type), extras);
        }
        // The work runs on the executor, not in the service, so the service stops at once.
        // START_NOT_STICKY keeps the system from recreating it for this start after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
