/*
 * Turns a parsed push message into a posted Android notification and builds every piece it needs.
 * showAlert refreshes the stored OS notification consent and lets registered action handlers veto
 * the message. It then builds the notification through a registered notification type or
 * createNotificationWithNewAPI, and hands it to postCreate, which applies sound, vibration and
 * lights, posts it and adds a group summary when needed. Each tap target is a PendingIntent to
 * NotificationProcessingActivity whose extras carry the raw alert and mce JSON plus the action's
 * type, name and payload. Custom expandable layouts are registered with setCustomLayout, stored as
 * JSON in NotificationPreferences and read back by name when a custom expandable arrives.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.event.ApplicationEvent;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;
import co.ralbevio.mobile.push.sdk.api.notification.MceInputNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.UUID;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;
import unnamed.DynatraceInstrumentation;

/**
 * Utility class to help with notifications handling.
 */
public final class NotificationsUtility {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "NotificationsUtility";

    /**
     * The key of the old style single notification action in notification parameters.
     */
    public static final String OLD_NOTIFICATION_ACTION_KEY = "action";

    /**
     * The key of the old style list of notification actions in notification parameters.
     */
    public static final String OLD_EXPANDABLE_ACTIONS_KEY = "actions";

    /**
     * Extra param that has the name of the action type invoked on the notification.
     */
    public static final String ACTION_TYPE_EXTRA = "MCE.notif.type";

    /**
     * Extra param that has the name of the action.
     */
    public static final String ACTION_NAME_EXTRA = "MCE.notif.name";

    /**
     * Extra param that holds a bundle with the extras that were sent from the push server as part of the notification's action.
     */
    public static final String ACTION_PAYLOAD_EXTRA = "MCE.payload";

    /**
     * Extra param that has the attribution tag that came from the push server payload.
     */
    public static final String ATTRIBUTION_EXTRA = "MCE.attribution";

    /**
     * Extra param that has the mailing ID tag that came from the push server payload.
     */
    public static final String MAILING_ID_EXTRA = "MCE.mailingId";

    /**
     * Extra param that has the Client custom notification channel id that came from the push server payload.
     */
    public static final String ANDROID_NOTIFICATION_CHANNEL = "android_notification_channel";

    /**
     * Max actions for customizable expandable layout.
     */
    public static final int MAX_ACTIONS_PER_EXPANDABLE = 3;

    /**
     * Returns false when OS notifications are off, when an action handler declines, or when the
     * message has nothing to show. Otherwise it returns true after trying to build and post.
     * Exceptions thrown while building propagate to the caller.
     */
    public static boolean showAlert(
            Context context, NotificationDetails details, JsonObject rawAlert, JsonObject rawMce) throws Exception {

        // check that notifications are enabled
        checkOsNotificationsStatus(context);
        // The status check above runs first so that, for a registered SDK, the stored flag read
        // here matches the current OS setting. When the SDK is not registered, the previously
        // stored value is used unchanged.
        boolean areNotificationsEnabled = SdkPreferences.isOsNotificationsEnabled(context);

        // When notifications are disabled, nothing is built or posted and no approval hook runs.
        if (!areNotificationsEnabled) {
            return false;
        }

        // These extras are the base of every action intent, because getActionExtras copies them.
        // Keys put here later, such as the source id and the channel, reach each intent only
        // because they are added before createNotification is called.
        Bundle originalIntentExtras = new Bundle();
        originalIntentExtras.putString("alert", rawAlert.toString());
        originalIntentExtras.putString("mce", rawMce.toString());

        // look up a registered notification type for this notification
        MceNotificationType mceNotificationType = null;
        // A null type skips the registry lookup, so the message takes the default build path.
        if (details.getType() != null) {
            mceNotificationType = MceNotificationTypeRegistry.getNotificationType(details.getType());
        }
        Logger.d(TAG, "Found notification type for " + details.getType() + ": " + mceNotificationType);

        // check if user defined actions approve
        if (mceNotificationType == null) {

            // Approval hooks run only when no registered notification type matched. When a type
            // matched, this whole block is skipped and no handler is asked.
            if (details.getAction() != null) {
                Logger.d(TAG, "Found action in notification: " + details.getAction().getType());
                MceNotificationAction impl =
                        MceNotificationActionRegistry.getNotificationAction(context, details.getAction().getType());
                Logger.d(TAG, "Found action impl : " + impl);
                // The third argument is null in every approval check here. A refusal from the main
                // action ends showAlert with false before the expandable actions are consulted.
                if ( ! impl.shouldDisplayNotification(context, details, null)) {
                    return false;
                }
            }

            if (details.getExpandable() != null && details.getExpandable().getActions() != null) {
                Logger.d(TAG, "Found expandable actions in notification");

                // Starts true so an empty actions array approves. The && short-circuits once a
                // handler refuses, so later handlers are still looked up but never asked. For
                // example, with three actions where the second refuses, the third handler's
                // shouldDisplayNotification is never called.
                boolean allActionsApprove = true;

                Action[] actions = details.getExpandable().getActions();
                for (int i = 0; i < actions.length; i++) {
                    MceNotificationAction impl = MceNotificationActionRegistry.getNotificationAction(context, actions[i].getType());
                    Logger.d(TAG, "Found expandable action impl for " + actions[i].getType() + ": " + impl);

                    if (allActionsApprove && impl.shouldDisplayNotification(context, details, null)) {
                        allActionsApprove = true;
                    } else {
                        allActionsApprove = false;
                    }
                }

                if (!allActionsApprove) {
                    return false;
                }
            }
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message is shown when it has a non-blank subject, a non-blank message or any
        // expandable. For example, subject "  " with a null message and no expandable returns
        // false. The same message with an image expandable is shown.
        if ((details.getSubject() != null && details.getSubject().trim().length() > 0) ||
                (details.getMessage() != null && details.getMessage().trim().length() > 0) ||
                details.getExpandable() != null) {

            Logger.d(TAG, "Showing notification...");

            // One UUID per message. Its hashCode, as a decimal string, goes into the extras as
            // NOTIF_SOURCE_ID. Its toString().hashCode() becomes the posted notification id and
            // the mce.notif.id of every action intent. These are two different hash calculations
            // and generally give different numbers.
            UUID notifId = UUID.randomUUID();
            String csid = String.valueOf(notifId.hashCode());
            Logger.d(TAG, "Setting in notif extras notidID: " + csid);
            originalIntentExtras.putString(
                    "co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_ID", csid);

            // The payload's client channel id is copied into the extras so the builders can read
            // it back under ANDROID_NOTIFICATION_CHANNEL. When it is absent, getString on the
            // extras yields null and setNotificationChannel falls back to the preference channel.
            if (rawAlert.map.containsKey(ANDROID_NOTIFICATION_CHANNEL)) {
                // containsKey already confirmed the key, so an exception here means the value
                // could not be read as a string. It is logged and the notification still goes out
                // without a client channel.
                try {
                    originalIntentExtras.putString(ANDROID_NOTIFICATION_CHANNEL, rawAlert.getString(ANDROID_NOTIFICATION_CHANNEL));
                } catch (WrappedException2 e) {
                    Logger.e(TAG, "Exception while extracting Client custom notification channel id, even though it was established that it exists.", e);
                }
            }

            if (mceNotificationType == null) {
                // Default path: notification type 0 and no custom activity, so action intents
                // carry 0 and null in NOTIF_ACTION_FLAGS and NOTIF_ACTION_CLASS.
                Notification notification = NotificationsUtility.createNotification(
                        context,
                        originalIntentExtras,
                        details,
                        MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context),
                        0,
                        null,
                        notifId);

                if (notification != null) {
                    // Auto-cancel is added only on this default path, so a tap dismisses the
                    // notification. Notifications from a registered type keep whatever flags that
                    // type set.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    postCreate(context, nm, notification, details, notifId.toString());
                } else {
                    Logger.d(TAG, "Null notification - aborting");
                }

            } else {
                // A registered type builds the notification itself from the same extras, icon and
                // UUID. postCreate still applies sound, vibration, lights and grouping afterwards.
                Notification notification = mceNotificationType.createNotification(
                        context, originalIntentExtras, details,
                        MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context),
                        0, notifId);

                if (notification != null) {
                    postCreate(context, nm, notification, details, notifId.toString());
                } else {
                    Logger.d(TAG, "Null notification - aborting");
                }
            }

            // Reached once content exists, whether or not a notification was actually built and
            // posted.
            return true;

        } else {
            Logger.d(TAG, "Nothing to show in notification");
            return false;
        }
    }

    /**
     * Order matters: preferences are applied before notify so they are part of the posted
     * notification. The group check also runs before posting, because afterwards the new
     * notification would be found among the active ones and no summary would be created. The
     * posted id is notificationId.hashCode(), the same value createActionPendingIntent stores as
     * mce.notif.id when given the same string.
     */
    public static void postCreate(Context context, NotificationManager nm, Notification notification, NotificationDetails details, String notificationId) {
        setNotificationPreferences(context, notification, details);

        String group = getGroup(notification);
        boolean isNeedToCreateGroup = false;
        // Group summaries are considered only above API 23 and only for a non-empty group. A null
        // group from getGroup skips the check.
        if (isAndroidNorAbove() && group != null && !group.isEmpty()) {
            isNeedToCreateGroup = shouldCreateGroupSummary(nm, group);
        }

        Logger.d(TAG, "Displaying notification with notifID: " + notificationId.hashCode());
        nm.notify(notificationId.hashCode(), notification);

        if (isNeedToCreateGroup) {
            createGroupsSummary(context, nm, group);
        }
    }

    /**
     * Returns null when the notification was built without a group.
     */
    public static String getGroup(Notification notification) {
        return getGroupForApi20Plus(notification);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static String getGroupForApi20Plus(Notification notification) {
        return notification.getGroup();
    }

    /**
     * Always delegates to createNotificationWithNewAPI with the same arguments.
     */
    public static Notification createNotification(
            Context context,
            Bundle originalIntentExtras,
            NotificationDetails details,
            int resIconId, int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        return createNotificationWithNewAPI(
                context,
                originalIntentExtras,
                details,
                resIconId,
                notificationType,
                customActivity,
                notificationUUID);
    }

    /**
     * When a custom expandable succeeds, the built notification is returned early.
     * setLolipopNotification is then never reached, so visibility, priority, badge and payload
     * group are not applied on that path; only the channel is set. A failed custom view makes this method return
     * null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification createNotificationWithNewAPI(
            Context context,
            Bundle originalIntentExtras,
            NotificationDetails details,
            int resIconId, int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        Logger.d(TAG, "calling new API create notification");

        Notification.Builder notificationBuilder = createBuilder(
                context,
                details,
                resIconId);

        // The main action becomes the tap target of the whole notification. Without one, no
        // content intent is set on the builder.
        if (details.getAction() != null) {
            Logger.d(TAG, "Adding notification action");
            PendingIntent notifActionPendingIntent = createActionPendingIntent(context,
                    originalIntentExtras,
                    details.getAction(),
                    details.getMceNotificationPayload(),
                    notificationType,
                    customActivity, notificationUUID.toString(), false);
            notificationBuilder = notificationBuilder.setContentIntent(notifActionPendingIntent);
        } else {
            Logger.d(TAG, "No notification action");
        }

        if (details.getExpandable() != null) {
            // A custom expandable bypasses addExpandable entirely. Its actions are wired into the
            // RemoteViews by getCustomNotificationView instead of being added as builder actions.
            if (ExpandableType.custom.equals(details.getExpandable().getType())) {
                RemoteViews bigContentView = getCustomNotificationView(context, details,
                        originalIntentExtras,
                        notificationType,
                        customActivity,
                        notificationUUID);
                if (bigContentView != null) {
                    Logger.d(TAG, "Adding custom expandable with layout: " + details.getExpandable().getValue());
                    // Set here because this branch returns before setLolipopNotification. The
                    // builder carries the channel into build().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setNotificationChannel(context, notificationBuilder,
                                originalIntentExtras.getString(ANDROID_NOTIFICATION_CHANNEL));
                    }
                    Notification notification = notificationBuilder.build();
                    // bigContentView is the expanded view. The collapsed view stays the builder's
                    // standard title and text.
                    notification.bigContentView = bigContentView;
                    return notification;

                } else {
                    Logger.d(TAG, "Custom expandable failed.");
                    return null;
                }
            } else {

                Logger.d(TAG, "Adding expandable");
                // Text and image expandables get a style, then one builder action per expandable
                // action.
                addExpandable(notificationBuilder,
                        details.getExpandable(),
                        details.getMceNotificationPayload(),
                        context,
                        originalIntentExtras,
                        notificationType,
                        customActivity, notificationUUID);
            }
        }

        // Applied after the expandable so that, for non-custom messages, visibility, priority,
        // channel, badge and payload group are all on the builder when build() runs.
        setLolipopNotification(context,
                notificationBuilder,
                details,
                originalIntentExtras.getString(ANDROID_NOTIFICATION_CHANNEL));
        return notificationBuilder.build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setLolipopNotification(Context context,
                                               Notification.Builder notificationBuilder,
                                               NotificationDetails details,
                                               String androidNotificationChannel) {
        // Secret visibility hides the notification on a secure lock screen.
        if (details.isSensitive()) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        }

        // PRIORITY_MAX affects only devices below O; from O, importance comes from the
        // notification channel.
        if (details.isHighPriority()) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannel(context, notificationBuilder,
                    androidNotificationChannel);

            // Zero or negative counts leave the builder's number unset, and the badge is set only
            // from O.
            if (details.getNumber() > 0) {
                setNotificationBadge(context, notificationBuilder, details.getNumber());
            }
        }

        MceNotificationPayload mceNotificationPayload = details.getMceNotificationPayload();
        // The payload group is applied last. postCreate later reads it through getGroup to decide
        // whether a summary is needed.
        if (mceNotificationPayload != null && mceNotificationPayload.getGroup() != null) {
            notificationBuilder.setGroup(mceNotificationPayload.getGroup());
        }
    }

    /**
     * Builds the common base: small icon, subject as title, message as text, and a large icon
     * chosen in up to three steps.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification.Builder createBuilder(
            Context context,
            NotificationDetails details,
            int resIconId) throws Exception {

        Notification.Builder notificationBuilder = new Notification.Builder(context).
                setSmallIcon(resIconId).
                setContentTitle(details.getSubject()).
                setContentText(details.getMessage());

        // Setup the large icon. If the Client provided a resource id to use then calls setLargeIcon() API using that resource id.
        //  If nothing was provided, the small icon is used
        int largeIconResourceId = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        // A non-positive id means no large icon was configured. For example, getLargeIcon
        // returning 0 with small icon 2131 makes the large icon 2131 as well.
        if (largeIconResourceId <= 0) {
            largeIconResourceId = resIconId;
        }
        // From M the resource is passed as an Icon. Before M it is decoded into a Bitmap here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d(TAG, "Setting large icon to " + largeIconResourceId);
            notificationBuilder.setLargeIcon(android.graphics.drawable.Icon.createWithResource(context, largeIconResourceId));
        } else {
            Logger.d(TAG, "Setting large icon to " + largeIconResourceId);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResourceId));
        }

        // Now check if the notification contains an icon URL. If a URL was provided, then the bitmap loaded from it
        //  becomes the large icon in the body of the notification.
        if (details.getIconUrl() != null && !details.getIconUrl().isEmpty()) {
            // Blocks until the download finishes or fails. The downloaded bitmap replaces the icon
            // set above. When getBitmapFromURL returns null, that null is what gets passed.
            notificationBuilder.setLargeIcon(getBitmapFromURL(details.getIconUrl()));
        }
        return notificationBuilder;
    }

    /**
     * Returns an unbuilt NotificationCompat builder with the preference channel, icons, title,
     * text, payload group and the current time. The caller adds intents and styles and builds it.
     * details.getMceNotificationPayload() must not be null, since its group is read directly.
     */
    public static NotificationCompat.Builder createCompatBuilder(Context context, NotificationDetails details) {
        int resIconId = MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context));

        // use the configured large icon, or the small icon if none was configured
        int largeIconResourceId = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        if (largeIconResourceId <= 0) {
            largeIconResourceId = resIconId;
        }
        // Unlike createBuilder, the large icon here always comes from a resource; no icon URL is
        // downloaded.
        notificationBuilder.setSmallIcon(resIconId).
                setContentTitle(details.getSubject()).
                setContentText(details.getMessage()).
                setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResourceId)).
                setGroup(details.getMceNotificationPayload().getGroup()).
                setWhen(System.currentTimeMillis());

        if (details.isHighPriority()) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (details.isSensitive()) {
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        }

        // The number is set only when positive, so 0 keeps the builder default.
        if (details.getNumber() > 0) {
            notificationBuilder.setNumber(details.getNumber());
        }
        return notificationBuilder;
    }

    /**
     * The random id makes every summary a separate notification. The summary carries only the
     * small icon, the group and, from O, the channel.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void createGroupsSummary(Context context, NotificationManager nm, String group) {
        Notification.Builder summaryBuilder = new Notification.Builder(context).
                setSmallIcon(MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context)).
                setGroup(group).
                setGroupSummary(true);
        // Passing null makes setNotificationChannel fall back to the preference channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannel(context, summaryBuilder, null);
        }
        nm.notify(UUID.randomUUID().hashCode(), summaryBuilder.build());
    }

    /**
     * Checks whether the OS notifications state of the app has changed since it was last stored.
     * <p>
     * When the SDK is registered and the state changed, the new state is stored in the SDK preferences and
     * a "uiPushEnabled" or "uiPushDisabled" application event is queued.
     *
     * @param context application context
     */
    public static synchronized void checkOsNotificationsStatus(Context context) {
        // Any failure, such as the registration lookup or the event send throwing, is logged and
        // swallowed. showAlert then continues with whatever value is stored.
        try {
            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
            // When the SDK is not registered, the stored flag is left as it is even if the OS
            // setting changed. A later call made while registered picks up the change.
            if (SdkState.REGISTERED.equals(sdkState)) {
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                // Because the method is synchronized, two concurrent calls cannot both read the
                // old value and both queue an event.
                final boolean prevNotificationsConsent = SdkPreferences.isOsNotificationsEnabled(context);
                final boolean currentNotificationsConsent = manager.areNotificationsEnabled();

                // in case of state change, change to new state and send events ONLY if user is already registered
                if (currentNotificationsConsent != prevNotificationsConsent) {
                    Logger.d(TAG, "Notifications state updated to " + currentNotificationsConsent);

                    SdkPreferences.setOsNotificationsEnabled(context, currentNotificationsConsent);

                    // An event is sent only on a transition. For example, stored true with the OS
                    // now false stores false and queues uiPushDisabled. A second call then finds
                    // both values false and sends nothing.
                    String newState = currentNotificationsConsent ? "uiPushEnabled" : "uiPushDisabled";
                    ApplicationEvent profileUpdate = new ApplicationEvent(newState, new Date(System.currentTimeMillis()), null);
                    MceSdk.getQueuedEventsClient().sendEvent(context, profileUpdate);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to check notifications status", e);
        }
    }

    /**
     * setLolipopNotification calls this only with a positive number. The context argument is not
     * read.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void setNotificationBadge(Context context, Notification.Builder notificationBuilder, int number) {
        Logger.d(TAG, "Set notification badge " + number);
        notificationBuilder.setNumber(number);
    }

    /**
     * A client channel id from the payload takes precedence over the preference channel. When both
     * are null, the builder gets no channel id.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void setNotificationChannel(Context context, Notification.Builder notificationBuilder,
                                               String clientCustomNotificationChannelId) {
        if (clientCustomNotificationChannelId != null) {
            notificationBuilder.setChannelId(clientCustomNotificationChannelId);
        } else {
            String notificationChannel = NotificationPreferences.getNotificationChannelId(context);
            if (notificationChannel != null) {
                Logger.d(TAG, "Set notification channel " + notificationChannel);
                notificationBuilder.setChannelId(notificationChannel);
            }
        }
    }

    /**
     * Builds with NotificationCompat but without channel, large icon, visibility, priority or
     * group. A custom expandable is turned into a regular one before addExpandable is called.
     */
    public static Notification createNotificationCompat(
            Context context,
            Bundle originalIntentExtras,
            NotificationDetails details,
            int resIconId, int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        Logger.d(TAG, "calling old API create notification");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).
                setSmallIcon(resIconId).
                setContentTitle(details.getSubject()).
                setContentText(details.getMessage());

        if (details.getAction() != null) {
            Logger.d(TAG, "Adding notification");
            PendingIntent notifActionPendingIntent = createActionPendingIntent(context,
                    originalIntentExtras, details.getAction(),
                    details.getMceNotificationPayload(),
                    notificationType, customActivity, notificationUUID.toString(), false);
            notificationBuilder = notificationBuilder.setContentIntent(notifActionPendingIntent);
        }

        if (details.getExpandable() != null) {
            if (ExpandableType.custom.equals(details.getExpandable().getType())) {
                Logger.w(TAG, "Custom notifications can only be used from API level 16 or above.");
                // The cast requires the Expandable to be an ExpandableImpl. The conversion changes
                // the details object itself, so later readers of details see the converted type.
                ExpandableImpl expandableImpl = (ExpandableImpl)(details.getExpandable());
                expandableImpl.convertToRegularTypeFromCustom();
            }

            Logger.d(TAG, "Adding expandable");
            addExpandable(notificationBuilder,
                    details.getExpandable(),
                    details.getMceNotificationPayload(),
                    context,
                    originalIntentExtras,
                    notificationType,
                    customActivity, notificationUUID);
        }
        return notificationBuilder.build();
    }

    /**
     * NotificationCompat variant using the preference channel. Visibility, priority, number and
     * payload group are set before the expandable step, so a successful custom view keeps them,
     * unlike in createNotificationWithNewAPI. No icon URL is downloaded here.
     */
    public static Notification createNotificationFromSAlert(
            Context context,
            Bundle originalIntentExtras,
            NotificationDetails details,
            int resIconId, int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        // use the configured large icon, or the small icon if none was configured
        int largeIconResourceId = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        if (largeIconResourceId <= 0) {
            largeIconResourceId = resIconId;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context)).
                setSmallIcon(resIconId).
                setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResourceId)).
                setContentTitle(details.getSubject()).
                setContentText(details.getMessage());

        if (details.getAction() != null) {
            Logger.d(TAG, "Adding notification action");
            PendingIntent notifActionPendingIntent = createActionPendingIntent(context,
                    originalIntentExtras,
                    details.getAction(),
                    details.getMceNotificationPayload(),
                    notificationType,
                    customActivity, notificationUUID.toString(), false);
            notificationBuilder.setContentIntent(notifActionPendingIntent);
        } else {
            Logger.d(TAG, "No notification action");
        }

        if (details.isSensitive()) {
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        }

        if (details.isHighPriority()) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (details.getNumber() > 0) {
            Logger.d(TAG, "Set notification badge " + details.getNumber());
            notificationBuilder.setNumber(details.getNumber());
        }

        MceNotificationPayload mceNotificationPayload = details.getMceNotificationPayload();
        if (mceNotificationPayload != null && mceNotificationPayload.getGroup() != null) {
            notificationBuilder.setGroup(mceNotificationPayload.getGroup());
        }

        if (details.getExpandable() != null) {
            if (ExpandableType.custom.equals(details.getExpandable().getType())) {
                RemoteViews bigContentView = getCustomNotificationView(context, details,
                        originalIntentExtras,
                        notificationType,
                        customActivity,
                        notificationUUID);
                // A null view makes the whole method return null, so no notification without its
                // custom view is returned.
                if (bigContentView != null) {
                    Logger.d(TAG, "Adding custom expandable with layout: " + details.getExpandable().getValue());
                    Notification notification = notificationBuilder.build();
                    notification.bigContentView = bigContentView;
                    return notification;

                } else {
                    Logger.d(TAG, "Custom expandable failed.");
                    return null;
                }
            } else {

                Logger.d(TAG, "Adding expandable");
                addExpandable(notificationBuilder,
                        details.getExpandable(),
                        details.getMceNotificationPayload(),
                        context,
                        originalIntentExtras,
                        notificationType,
                        customActivity, notificationUUID);
            }
        }
        return notificationBuilder.build();
    }

    /**
     * Downloads and decodes an image on the calling thread. The nested finally blocks close the
     * stream before the connection is disconnected, on success or failure. An IOException,
     * including a malformed URL, is logged and yields null, and BitmapFactory also yields null for
     * data it cannot decode. The cast requires an HTTP or HTTPS URL; a ClassCastException for
     * other schemes is not caught here.
     */
    public static Bitmap getBitmapFromURL(String strURL) throws Exception {
        try {
            URL url = new URL(strURL);
            URLConnection urlConnection = url.openConnection();
            // The connection is handed to the instrumentation helper before connect. The body is
            // then read through the helper's traced stream instead of the raw input stream.
            DynatraceInstrumentation.reportRequestDone(urlConnection);
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            try {
                // HttpURLConnection follows redirects only within the same protocol, so an http to
                // https redirect is not followed.
                connection.setInstanceFollowRedirects(true);
                connection.setDoInput(true);
                connection.connect();
                InputStream input = DynatraceInstrumentation.getTracedInputStream(connection);
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Logger.d(TAG, "FAiled to get bitmap from url " + strURL, e);
            return null;
        }
    }

    /**
     * Adds a big-text or big-picture style, then one action button per expandable action in array
     * order. Each button has no icon and its own PendingIntent. Any other type, including custom,
     * gets no style but still gets its actions. Reassigning notificationBuilder changes only the
     * local variable; the caller's builder changes because setStyle and addAction act on the same
     * object.
     */
    public static void addExpandable(NotificationCompat.Builder notificationBuilder,
                                      Expandable expandable,
                                      MceNotificationPayload mceNotificationPayload,
                                      Context context,
                                      Bundle originalIntentExtras,
                                      int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        switch (expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
                notificationBuilder = notificationBuilder.setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(expandable.getValue()));
                break;
            case image:
                Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
                // An image that fails to download passes null to bigPicture.
                notificationBuilder = notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(getBitmapFromURL(expandable.getValue())));
                break;
            default:
                break;
        }
        if (expandable.getActions() != null) {
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            for (int i = 0; i < expandable.getActions().length; i++) {
                PendingIntent notifActionPendingIntent =
                        createActionPendingIntent(
                                context, originalIntentExtras,
                                expandable.getActions()[i],
                                mceNotificationPayload, notificationType,
                                customActivity, notificationUUID.toString(),
                                false);
                Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());
                notificationBuilder = notificationBuilder.addAction(0,
                        expandable.getActions()[i].getName(),
                        notifActionPendingIntent);
            }
        }
    }

    /**
     * Sets styles the same way as the compat version, but picks the action form by API level.
     * Above API 23, each action is built with Notification.Action.Builder and gets a text input
     * when its registered handler is an MceInputNotificationAction. Otherwise the older
     * addAction(icon, title, intent) form is used.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void addExpandable(Notification.Builder notificationBuilder,
                                      Expandable expandable,
                                      MceNotificationPayload mceNotificationPayload,
                                      Context context,
                                      Bundle originalIntentExtras,
                                      int notificationType, Class<?> customActivity, UUID notificationUUID) throws Exception {
        Notification.Builder builder = notificationBuilder;

        switch (expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
                builder = notificationBuilder.setStyle(
                        new Notification.BigTextStyle()
                                .bigText(expandable.getValue()));
                break;
            case image:
                Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
                builder = notificationBuilder.setStyle(
                        new Notification.BigPictureStyle()
                                .bigPicture(getBitmapFromURL(expandable.getValue())));
                break;
            case custom:
            default:
                break;
        }
        if (expandable.getActions() != null) {
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            for (int i = 0; i < expandable.getActions().length; i++) {
                PendingIntent notifActionPendingIntent =
                        createActionPendingIntent(
                                context, originalIntentExtras,
                                expandable.getActions()[i],
                                mceNotificationPayload, notificationType,
                                customActivity, notificationUUID.toString(), false);
                Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());

                // For input actions on S and later, createActionPendingIntent has already made the
                // intent mutable, which the text input needs to deliver the typed text.
                if (isAndroidNorAbove()) {
                    boolean enableRemoteInput = false;
                    MceNotificationAction impl = MceNotificationActionRegistry
                            .getNotificationAction(context, expandable.getActions()[i].getType());
                    if (impl != null && impl instanceof MceInputNotificationAction) {
                        enableRemoteInput = true;
                    }
                    builder = addActionToBuilderApi23AndAbove(builder,
                            expandable.getActions()[i].getName(),
                            notifActionPendingIntent, enableRemoteInput);
                } else {
                    builder = addActionToBuilderApi16To22(builder,
                            expandable.getActions()[i].getName(),
                            notifActionPendingIntent);
                }
            }
        }
    }

    /**
     * SDK_INT greater than M means API 24 (N) or later; API 23 itself returns false.
     */
    public static boolean isAndroidNorAbove() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    /**
     * Plain action with no icon, used at or below API 23.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification.Builder addActionToBuilderApi16To22(Notification.Builder builder, String actionText, PendingIntent pendingIntent) {
        return builder.addAction(0, actionText, pendingIntent);
    }

    /**
     * Named for API 23, but in this file it is only called above API 23. The second
     * isAndroidNorAbove check means a text input is added only from API 24, even when
     * enableRemoteInput is true. The action has no icon. Typed text is returned under the result
     * key mce.input.value.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static Notification.Builder addActionToBuilderApi23AndAbove(
            Notification.Builder builder,
            String actionText,
            PendingIntent pendingIntent,
            boolean enableRemoteInput) {

        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null, actionText, pendingIntent);

        if (enableRemoteInput && isAndroidNorAbove()) {
            actionBuilder.addRemoteInput(
                new RemoteInput.Builder("mce.input.value")
                        .setLabel(actionText)
                        .build());
        }

        return builder.addAction(actionBuilder.build());
    }

    /**
     * Used for a custom remote view notification.
     * This method reads the currently defined layout from the {@link NotificationPreferences} then creates a new
     * remote view and sets the values from the notification's expandable on that remote view.
     */
    public static RemoteViews getCustomNotificationView(Context context,
                                                         NotificationDetails details,
                                                         Bundle originalIntentExtras,
                                                         int notificationType,
                                                         Class<?> customActivity, UUID notificationUUID) {
        // Throwable is caught below, so any failure, such as a missing resource, produces null
        // instead of an exception. A failed image download does not reach that catch:
        // getBitmapFromURL returns null and a null bitmap is set.
        try {
            String layoutName = details.getExpandable().getValue();
            if (layoutName != null) {
                // The expandable's value is the layout name registered through setCustomLayout. An
                // unregistered name logs an error and yields null.
                CustomLayout definedLayout = NotificationPreferences.getCustomNotificationLayout(context, layoutName);
                if (definedLayout != null) {
                    RemoteViews rv = new RemoteViews(context.getPackageName(), definedLayout.getLayoutId());

                    // start populating the layout
                    if (details.getExpandable().getCustomBigText() != null && definedLayout.getTextViewId() != 0) {
                        rv.setTextViewText(definedLayout.getTextViewId(), details.getExpandable().getCustomBigText());
                    }
                    if (details.getExpandable().getCustomImageUrl() != null && definedLayout.getImageViewId() != 0) {
                        Bitmap image = getBitmapFromURL(details.getExpandable().getCustomImageUrl());
                        rv.setImageViewBitmap(definedLayout.getImageViewId(), image);
                    }

                    // add actions
                    if (details.getExpandable().getActions() != null && definedLayout.getActions() != null) {
                        Logger.d(TAG, "Adding " + details.getExpandable().getActions().length + " actions");
                        // Payload actions and layout slots are paired by index up to the shorter
                        // array. For example, 4 payload actions on a layout with 3 action views
                        // wires the first 3 and drops the fourth. Two payload actions leave the
                        // third view without a click intent.
                        for (int i = 0; i < Math.min(details.getExpandable().getActions().length, definedLayout.getActions().length); i++) {

                            PendingIntent notifActionPendingIntent =
                                    NotificationsUtility.createActionPendingIntent(
                                            context,
                                            originalIntentExtras,
                                            details.getExpandable().getActions()[i],
                                            details.getMceNotificationPayload(),
                                            notificationType,
                                            customActivity,
                                            notificationUUID.toString(),
                                            false);

                            Logger.d(TAG, "Adding action #" + i + ".  type: " + details.getExpandable().getActions()[i].getType());

                            // set the label text
                            String actionLabel = details.getExpandable().getActions()[i].getName();
                            // The label is written only when the slot supports text and the name
                            // is non-blank, so a blank name keeps the layout's own text.
                            if (definedLayout.getActions()[i].isSupportText() &&
                                    actionLabel != null && actionLabel.trim().length() > 0) {
                                Logger.d(TAG, "Setting name of action #" + i + ".  to: " + actionLabel);
                                rv.setTextViewText(definedLayout.getActions()[i].getViewId(), actionLabel);
                            }
                            // Each action view gets its own PendingIntent, created with
                            // isNeedToDismiss false.
                            rv.setOnClickPendingIntent(definedLayout.getActions()[i].getViewId(), notifActionPendingIntent);

                            // done with action...
                            Logger.d(TAG, "Done with action #" + i + ".");
                        }
                    }

                    return rv;
                } else {
                    Logger.e(TAG, "Could not find custom layout " + layoutName);
                    // no layout, no notification
                    return null;
                }
            } else {
                Logger.e(TAG, "No layout name received for custom layout.");
                return null;
            }
        } catch (Throwable e) {
            Logger.e(TAG, "Failed to create custom layout.", e);
            return null;
        }
    }

    /**
     * Builds the intent NotificationProcessingActivity receives when an action is used. cont is
     * the notification UUID string, and its hashCode is the number postCreate uses as the posted
     * id, so the activity receives the id of the notification the action came from. Every call in
     * this file passes false for isNeedToDismiss.
     */
    public static PendingIntent createActionPendingIntent(
            Context context,
            Bundle originalIntentExtras,
            Action action,
            MceNotificationPayload mceNotificationPayload,
            int notificationType,
            Class<?> customActivity,
            String cont, boolean isNeedToDismiss) {

        Bundle extras = getActionExtras(originalIntentExtras, action, mceNotificationPayload);

        Intent notifActionIntent = new Intent(context, NotificationProcessingActivity.class);
        notifActionIntent.putExtras(extras);
        notifActionIntent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_FLAGS", notificationType);
        // customActivity may be null, in which case the extra is stored as null. notificationType
        // is passed through unchanged, so it is 0 from showAlert's default path.
        notifActionIntent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_CLASS", customActivity);
        Logger.d(TAG, "Setting action intent notifID: " + cont.hashCode() + " for action " + action.getName());
        notifActionIntent.putExtra("mce.notif.id", cont.hashCode());
        notifActionIntent.putExtra("mce.notif.cancel", isNeedToDismiss);

        int pendingFlags = 0;
        // Mutable intents are used only for input actions above API 23, because the system writes
        // the typed text into the intent. FLAG_MUTABLE exists from S, so on API 24 to 30 such
        // intents get flags 0, which was mutable by default there.
        if (isAndroidNorAbove() && isInputAction(context, action)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingFlags |= PendingIntent.FLAG_MUTABLE;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // A random request code keeps each PendingIntent distinct, so one action's extras never
        // replace another's that shares the same target activity. From M on, the intent is marked
        // immutable unless its action takes text input.
        return PendingIntent.getActivity(
                context, UUID.randomUUID().hashCode(), notifActionIntent,
                pendingFlags);
    }

    /**
     * Any exception from the registry counts as not an input action, so the intent falls back to
     * the immutable branch.
     */
    private static boolean isInputAction(Context context, Action action) {
        try {
            return MceNotificationActionRegistry.getNotificationAction(context, action.getType()) instanceof MceInputNotificationAction;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the original extras into a new Bundle so several actions built from one shared bundle
     * never see each other's type, name or payload. Payload values are copied as strings into a
     * nested bundle. mceNotificationPayload must be non-null because it is read directly.
     * Attribution and mailing id are added only when present.
     */
    public static Bundle getActionExtras(Bundle originalIntentExtras, Action action, MceNotificationPayload mceNotificationPayload) {
        Bundle actionExtras = new Bundle(originalIntentExtras);
        actionExtras.putString(NotificationsUtility.ACTION_TYPE_EXTRA, action.getType());
        actionExtras.putString(NotificationsUtility.ACTION_NAME_EXTRA, action.getName());
        Bundle mceActionExtras = new Bundle();
        // For example, an action with payload keys url and label yields a nested bundle with those
        // two keys and their string values.
        for (String key : action.getPayloadKeys()) {
            mceActionExtras.putString(key, action.getPayloadValue(key));
        }
        actionExtras.putBundle(NotificationsUtility.ACTION_PAYLOAD_EXTRA, mceActionExtras);
        if (mceNotificationPayload.getAttribution() != null) {
            actionExtras.putString(NotificationsUtility.ATTRIBUTION_EXTRA, mceNotificationPayload.getAttribution());
        }
        if (mceNotificationPayload.getMailingId() != null) {
            Logger.v(TAG, "Setting mailingId in action extra to " + mceNotificationPayload.getMailingId());
            actionExtras.putString(NotificationsUtility.MAILING_ID_EXTRA, mceNotificationPayload.getMailingId());
        } else {
            Logger.v(TAG, "No setting for mailingId in action extra");
        }
        return actionExtras;
    }

    /**
     * Sets the custom remote view for the given layout with the given parameters.
     *
     * @param context                    The application context
     * @param layoutResourceName         The name of the layout
     * @param layoutResourceId           The resource id of the layout
     * @param viewWithBigTextId          The resource id of the text view that should contain the big text
     * @param viewWithBigImageId         The resource id of the image view that should contain the big image
     * @param actionTextViewsResourceIds The resource ids or the actions in the layout that can be clicked.
     * @param actionsTextSupported       The boolean flags of whether an action supports having some text displayed on it.
     */
    public static void setCustomLayout(Context context,
                                       String layoutResourceName,
                                       int layoutResourceId,
                                       int viewWithBigTextId,
                                       int viewWithBigImageId,
                                       int[] actionTextViewsResourceIds,
                                       boolean[] actionsTextSupported) {
        // actionsTextSupported is indexed alongside actionTextViewsResourceIds, so it must be at
        // least as long. For example, three ids with two flags throws an
        // ArrayIndexOutOfBoundsException at the third action. Null or empty ids give a layout with
        // null actions.
        CustomAction[] actions = null;
        if (actionTextViewsResourceIds != null && actionTextViewsResourceIds.length > 0) {
            actions = new CustomAction[actionTextViewsResourceIds.length];
            for (int i = 0; i < actionTextViewsResourceIds.length; i++) {
                actions[i] = new CustomAction(actionTextViewsResourceIds[i], actionsTextSupported[i]);
            }
        }
        CustomLayout customLayout = new CustomLayout(layoutResourceId,
                viewWithBigTextId,
                viewWithBigImageId,
                actions);

        // Stored under layoutResourceName, the name a custom expandable must carry as its value
        // for getCustomNotificationView to find this layout.
        NotificationPreferences.setCustomNotificationLayout(context, layoutResourceName, customLayout);
    }

    /**
     * Returns true only when no active notification of this app belongs to the group. In
     * postCreate, that means the notification about to be posted is the first of its group. A null
     * array from the manager counts as empty, and group must be non-null. While the summary is
     * shown, it carries the group too, so later notifications of that group do not create another
     * one.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldCreateGroupSummary(NotificationManager nm, String group) {
        StatusBarNotification[] activeNotifications = nm.getActiveNotifications();
        if (activeNotifications != null) {
            for ( StatusBarNotification statusBarNotification : activeNotifications) {
                String activeNotificationGroup = statusBarNotification.getNotification().getGroup();
                if ( group.equals( activeNotificationGroup )) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Changes fields of the already built Notification. These fields take effect before O; from O,
     * sound, vibration and lights come from the notification channel. The sound switch comes from
     * the SDK preferences, while vibration and lights come from the message itself.
     */
    public static void setNotificationPreferences(Context context, Notification notification, NotificationDetails details) {
        // sound
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isSoundEnabled(context)) {
            Integer soundResourceId = details.getSoundResourceId();
            if (soundResourceId == null) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            } else {
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResourceId);
            }
        }

        // vibration
        if (details.isVibrateEnabled()) {
            long[] customVibrationPattern = details.getVibratePattern();
            // A null or empty pattern falls back to the system default vibration.
            if (customVibrationPattern == null || customVibrationPattern.length == 0) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            } else {
                notification.vibrate = customVibrationPattern;
            }
        }

        // lights
        if (details.isLightsEnabled()) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            int[] lights = details.getLights();
            // Fewer than three values fall back to the default lights. With three or more, the
            // first is the ARGB color, the second the on time and the third the off time in
            // milliseconds. For example, {color, 300, 700} blinks 300 ms on and 700 ms off; any
            // extra values are ignored.
            if (lights == null || lights.length < 3) {
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            } else {
                notification.ledARGB = lights[0];
                notification.ledOnMS = lights[1];
                notification.ledOffMS = lights[2];
            }
        }
    }

    /**
     * Holds a custom action on a custom layout.
     */
    public static class CustomAction {

        /**
         * JSON keys that fromJSON and toJSON use to persist a custom action.
         */
        public static final String VIEW_KEY = "view";
        public static final String SUPPORT_TEXT_KEY = "supportText";

        /**
         * Resource id of the clickable view. It gets the action's click intent and, when
         * supportText is true, the action name as its text.
         */
        public int viewId;
        public boolean supportText;

        public CustomAction(int viewId, boolean supportText) {
            this.viewId = viewId;
            this.supportText = supportText;
        }

        public int getViewId() {
            return viewId;
        }

        public boolean isSupportText() {
            return supportText;
        }

        /**
         * Reads both keys; any read failure surfaces as WrappedException2 to the caller.
         */
        public static CustomAction fromJSON(JsonObject json) throws WrappedException2 {
            int viewId = json.getInt(VIEW_KEY);
            boolean supportText = json.getBoolean(SUPPORT_TEXT_KEY);
            return new CustomAction(viewId, supportText);
        }

        public JsonObject toJSON() throws WrappedException2 {
            JsonObject json = new JsonObject();
            json.put(VIEW_KEY, viewId);
            json.put(SUPPORT_TEXT_KEY, supportText ? Boolean.TRUE : Boolean.FALSE);
            return json;
        }
    }

    /**
     * Holds a custom layout - <br>
     * - layoutID: this is the resource ID of the layout view for the notification <br>
     * - textViewId: the resource id of the field in the view that will get the big text of the notification
     * - imageViewId: the resource id of the field in the view that will get the big image.
     */
    public static class CustomLayout {

        /**
         * JSON keys for persisting a layout. ACTIONS_KEY is the only one fromJSON treats as
         * optional.
         */
        public static final String LAYOUT_KEY = "layout";
        public static final String TEXT_VIEW_KEY = "text";
        public static final String IMAGE_VIEW_KEY = "image";
        public static final String ACTIONS_KEY = "actions";

        /**
         * A zero textViewId or imageViewId means the layout has no such view, and
         * getCustomNotificationView then skips that content.
         */
        public int layoutId;
        public int textViewId;
        public int imageViewId;
        /**
         * May be null when the layout has no action views; setCustomLayout passes null for null or
         * empty id arrays.
         */
        public CustomAction[] actions;

        public CustomLayout(int layoutId, int textViewId, int imageViewId, CustomAction... actions) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
            this.imageViewId = imageViewId;
            this.actions = actions;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getTextViewId() {
            return textViewId;
        }

        public int getImageViewId() {
            return imageViewId;
        }

        public CustomAction[] getActions() {
            return actions;
        }

        public static CustomLayout fromJSON(JsonObject json) throws WrappedException2 {
            int layoutId = json.getInt(LAYOUT_KEY);
            int textId = json.getInt(TEXT_VIEW_KEY);
            int imageId = json.getInt(IMAGE_VIEW_KEY);
            CustomAction[] actions = null;
            // Without an actions key, actions stays null, which getCustomNotificationView treats
            // as a layout without action views.
            if (json.map.containsKey(ACTIONS_KEY)) {
                JsonArray actionsArray = json.getJsonArray(ACTIONS_KEY);
                actions = new CustomAction[actionsArray.length()];
                for (int i = 0; i < actions.length; i++) {
                    actions[i] = CustomAction.fromJSON(actionsArray.getJsonObject(i));
                }
            }
            return new CustomLayout(layoutId, textId, imageId, actions);
        }

        public JsonObject toJSON() throws WrappedException2 {
            JsonObject json = new JsonObject();
            json.put(LAYOUT_KEY, layoutId);
            json.put(TEXT_VIEW_KEY, textViewId);
            json.put(IMAGE_VIEW_KEY, imageViewId);
            // Null and empty arrays are both written without an actions key, so an empty array
            // reads back as null.
            if (actions != null && actions.length > 0) {
                JsonArray actionsArray = new JsonArray();
                for (int i = 0; i < actions.length; i++) {
                    // Index-based put keeps the JSON order equal to the array order. This matters
                    // because actions are matched to payload actions by position.
                    actionsArray.put(i, actions[i].toJSON());
                }
                json.put(ACTIONS_KEY, actionsArray);
            }
            return json;
        }
    }

}
