package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The expanded part of a notification: its type, its value (text, image URL or layout) and buttons.
 */
public interface Expandable {
    ExpandableType getType();

    String getValue();

    Action[] getActions();

    /** Text for the big text view of a custom layout; null for none. */
    String getCustomBigText();

    /** Image URL for the image view of a custom layout; null for none. */
    String getCustomImageUrl();
}
