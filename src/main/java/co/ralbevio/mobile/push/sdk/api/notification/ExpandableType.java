package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * How a notification expands: long text, a picture, or a custom layout.
 */
public enum ExpandableType {
    text, image, custom
}
