package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.Map;

import unnamed.JsonObject;

/**
 * A missed notification action.  Used in cases when there are sync/push messages are handled, but
 * no processor of that type is registered/available.
 */
public class DelayedNotificationAction implements MceNotificationAction {
    public static final String TAG = "DelayedNotificationAction";

    /**
     * True when at least one activity matches the intent with default-category matching. openApp
     * skips startActivity otherwise.
     */
    private boolean isCallable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void init(Context context, JsonObject metadata) {

    }

    @Override
    public void update(Context context, JsonObject metadata) {

    }

    /**
     * @param context - application context
     * @param actionType - a string used to identify the action to process.
     * @param actionName - a user-defined title for an action.
     * @param attribution - attribution identifier.
     * @param mailingId - mailing identifier.
     * @param payload - if this action was encoded as a custom action in a push notification, the
     *                optional payload from the push notification payload; empty map for sync actions.
     * @param fromPushNotification true when this is a push notification, otherwise it's a sync
     *  notification
     */
    @Override
    public void handleAction(Context context, String actionType, String actionName, String attribution, String mailingId, Map<String, String> payload, boolean fromPushNotification) {
        // Tells feedback listeners that an action of this type arrived before any handler for it
        // was registered.
        Bundle data = new Bundle();
        data.putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", actionType);

        MessagingManager.broadcastFeedback(
                context,
                Constants.Feedback.BroadcastAction.ACTION_NOT_YET_REGISTERED,
                data,
                null);

        Logger.d(TAG, "handleAction for type: " + actionType);

        // Stores the action so that registerNotificationAction can replay it later to the real
        // handler, then launches the app.
        NotificationActionRegistryManagerDatabaseHelper helper = new NotificationActionRegistryManagerDatabaseHelper(context);
        MissedActionClassAccess missedActionAccess = helper.getMissedActionAccess();
        missedActionAccess.add(new MissedAction(actionType, actionName, attribution, mailingId, payload, fromPushNotification));
        openApp(context);
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        // No default event is sent for the deferred action itself.
        return false;
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle extras) {
        // Never suppresses display.
        return true;
    }

    public void openApp(Context aContext) {
        PackageManager pm = aContext.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(aContext.getPackageName());
        if (intent != null && isCallable(aContext, intent))  {
            // Launch flags come from the notification preferences. System dialogs are closed
            // before the activity starts.
            Integer aFlags = MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(aContext);

            intent.addFlags(aFlags);
            MceSdk.closeSystemDialogs(aContext);
            aContext.startActivity(intent);
        } else {
            // The missed action has already been stored, so only the launch is skipped.
            Logger.e(TAG, "No activity found to handle the notification notification.");
        }
    }
}
