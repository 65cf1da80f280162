/*
 * Turns a notification action into an activity launch. handleAction reads the "value" entry of the
 * payload and builds a view intent for "url" or a dial intent for "dial"; any other type gets the
 * app's launch intent. It then starts that intent as a new task. init and update do nothing, and
 * both filters let every notification and default event through, so the class keeps no state
 * between calls.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;

import unnamed.JsonObject;

/**
 * Default handler of the built-in action types: "url" opens the payload's "value" in a browser,
 * "dial" opens the dialer with it, "openApp" (and "custom" without a handler) starts the app's
 * launcher activity.
 */
public class MceNotificationActionImpl implements MceNotificationAction {
    public static final String TAG = "MceNotificationActionImpl";

    @Override
    public void init(Context context, JsonObject attributes) {
    }

    @Override
    public void update(Context context, JsonObject attributes) {
    }

    @Override
    public void handleAction(Context context, String type, String name, String attribution, String mailingId,
                             Map<String, String> payload, boolean fromNotification) {
        // A null payload or a missing "value" leaves value null, which sends even "url" and "dial"
        // to the launch intent below.
        String value = payload == null ? null : payload.get("value");
        Intent intent;
        if ("url".equals(type) && value != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        } else if ("dial".equals(type) && value != null) {
            // Example: value "5551234" becomes the URI "tel:5551234", and the dialer opens with
            // that number filled in without placing the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
        } else {
            // getLaunchIntentForPackage returns null when the app has no launcher activity, which
            // the null check below handles.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            Logger.w(TAG, "No activity for action " + type);
            return;
        }
        // Needed because the context may be a receiver or application context rather than an
        // activity, and starting an activity from those requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "No activity for action " + type, e);
        }
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        return true;
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle extras) {
        return true;
    }
}
