package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The expanded part of a notification: its type, its value (text, image URL or layout) and buttons.
 */
public interface Expandable {
    ExpandableType getType();

    String getValue();

    Action[] getActions();
}
