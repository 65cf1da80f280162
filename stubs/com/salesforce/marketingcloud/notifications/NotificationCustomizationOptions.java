// Stand-in for the Marketing Cloud push SDK's notification options (the SDK is not served): the small icon and the
// two callbacks the app gives for the launch intent and the channel of a message.
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCustomizationOptions {
    public final int smallIconResId;
    public final LaunchIntentProvider launchIntentProvider;
    public final ChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId, LaunchIntentProvider launchIntentProvider, ChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static NotificationCustomizationOptions create(int smallIconResId, LaunchIntentProvider launchIntentProvider, ChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }

    public interface LaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
    }

    public interface ChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }
}
