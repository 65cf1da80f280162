/*
 * Holds one nested enum listing the kinds of feedback the SDK broadcasts; it has no values or
 * methods of its own.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * Names of the SDK's feedback broadcasts.
 */
public class Constants {
    public static class Feedback {
        /**
         * Renaming or reordering entries changes their name() or ordinal(), so any code that
         * stores or compares those values is affected.
         */
        public enum BroadcastAction {
            SDK_REGISTERED,
            SDK_REGISTRATION_CHANGED,
            SDK_REGISTRATION_UPDATED,
            DELIVERY_CHANNEL_REGISTERED,
            MESSAGE_RECEIVED,
            ILLEGAL_MESSAGE_RECEIVED,
            ATTRIBUTES_OPERATION,
            ACTION_NOT_YET_REGISTERED,
            IBEACON_ENTRY,
            IBEACON_DWELL,
            IBEACON_EXIT
        }
    }
}
