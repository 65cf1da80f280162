// Stand-in for the Marketing Cloud push SDK's message manager (the SDK and its push server are not served): keeps
// the token and the enabled flag on the device, shows Marketing Cloud messages through the app's notification
// options, and sends nothing anywhere.
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.sfmcsdk.ModuleIdentity;

import java.util.Map;

public final class PushMessageManager {
    private final MarketingCloudConfig config;
    private final ModuleIdentity identity;
    private String pushToken;
    private boolean pushEnabled;
    private boolean registered;
    private int shown;

    public PushMessageManager(MarketingCloudConfig config, ModuleIdentity identity) {
        this.config = config;
        this.identity = identity;
    }

    /** Marketing Cloud marks its messages with the sender id "_sid" = "SFMC". */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && isMarketingCloudPush(message.getData());
    }

    static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && "SFMC".equals(data.get("_sid"));
    }

    public synchronized void setPushToken(String token) {
        this.pushToken = token;
        register();
    }

    /**
     * Registers the device once it has a token and, when the config asks to wait for it, a contact key. There is no
     * Marketing Cloud server here: the registration is taken and dropped.
     */
    public synchronized void register() {
        if (pushToken == null || pushToken.isEmpty()) {
            return;
        }
        if (config.delayRegistrationUntilContactKeyIsSet && identity.getProfileId() == null) {
            return;
        }
        registered = true;
    }

    public synchronized void enablePush() {
        pushEnabled = true;
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    /** Shows the message when push is on; returns whether it was taken as a Marketing Cloud message. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        if (!isPushEnabled()) {
            return true;
        }
        Context context = config.context;
        NotificationMessage notificationMessage = new NotificationMessage(message.getData());
        NotificationCustomizationOptions options = config.notificationCustomizationOptions;
        String channelId = options.channelIdProvider.getNotificationChannelId(context, notificationMessage);
        PendingIntent intent = options.launchIntentProvider.getNotificationPendingIntent(context, notificationMessage);
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(options.smallIconResId)
                .setContentText(notificationMessage.alert())
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            synchronized (this) {
                manager.notify("sfmc", ++shown, notification);
            }
        }
        return true;
    }
}
