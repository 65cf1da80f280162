package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * What a push alert asks to show: texts, action, expandable part and the notification options.
 */
public interface NotificationDetails {
    String getSubject();

    String getMessage();

    String getType();

    Action getAction();

    Expandable getExpandable();

    String getIconUrl();

    int getNumber();

    boolean isHighPriority();

    boolean isSensitive();

    boolean isVibrateEnabled();

    long[] getVibratePattern();

    boolean isLightsEnabled();

    int[] getLights();

    Integer getSoundResourceId();

    MceNotificationPayload getMceNotificationPayload();
}
