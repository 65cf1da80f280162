package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * A notification action that takes free text: its notification button gets an input field (from
 * Android N on).
 */
public interface MceInputNotificationAction extends MceNotificationAction {
}
