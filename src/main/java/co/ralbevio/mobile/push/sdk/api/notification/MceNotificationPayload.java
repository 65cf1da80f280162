package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.List;

import unnamed.JsonObject;

/**
 * Message payloads can include custom information.
 */
public interface MceNotificationPayload {
    String getMailingId();

    String getAttribution();

    String getGroup();

    /**
     * Each entry pairs an alert action with the payload meant for it.
     */
    List<AlertActionEntry> getAlertActionEntries();

    /**
     * Tells AlertAction callbacks whether the alert came from the provider or from sync.
     */
    enum AlertSource {
        provider,
        sync
    }

    /**
     * Two phases per alert: every action is asked shouldPreventProcessing, then onAlertProcessing
     * runs with the combined result. A single true prevents standard processing.
     */
    interface AlertAction {

        /**
         * Given the specified notification details and the action payload determine if processing should be
         * prevented for the current action.  If at least one action returns <code>true</code> then
         * standard alert processing should be prevented for alert.
         *
         * @param context The context
         * @param notificationDetails The details used to create the notification.  They are normalized
         *                   such that the following fields are set:
         *                   <ul>
         *                       <li>ticker</li>
         *                       <li>title</li>
         *                       <li>text</li>
         *                       <li>large text</li>
         *                       <li>actions (non-default)</li>
         *                   </ul>
         *                   Fields that are not normalized may still contain the legacy field
         *                   values.  However, this is not guaranteed, so using the normalized
         *                   fields is recommended.
         * @param actionPayload encoded action payload for the specific action.
         * @param alertSource The source of the alert.  One of:  provider, sync
         *
         * @return <code>true</code> if processing should be prevented; for this action, <code>false</code>
         * otherwise.  If at least one action returns <code>true</code> then the standard alert
         * processing will be prevented (this includes sending the impression event, creating the
         * notification, etc.)
         */
        boolean shouldPreventProcessing(Context context, NotificationDetails notificationDetails, JsonObject actionPayload, AlertSource alertSource);

        /**
         * Given the specified notification details and the action payload perform any additional processing
         * for the current action.  After all actions have been processed; then the standard alert
         * processing will occur (unless prevented by an action.)
         *
         * @param context - application context.
         * @param notificationDetails The details used to create the notification.  They are normalized
         *                            such that the following fields are set:
         *                            <ul>
         *                                <li>ticker</li>
         *                                <li>title</li>
         *                                <li>text</li>
         *                                <li>large text</li>
         *                                <li>actions (non-default)</li>
         *                            </ul>
         *                            Fields that are not normalized may still contain the legacy field
         *                            values.  However, this is not guaranteed, so using the normalized
         *                            fields is recommended.
         * @param actionPayload encoded action payload for the specific action.
         * @param isProcessingPrevented value that indicates if standard alert processing was prevented.
         * @param alertSource - alert source, can be either provider or sync.
         */
        void onAlertProcessing(Context context, NotificationDetails notificationDetails, JsonObject actionPayload, boolean isProcessingPrevented, AlertSource alertSource);

    }

    /**
     * Holds an action and its payload as given. The constructor checks neither for null, and both
     * fields are public.
     */
    public static class AlertActionEntry {
        public AlertAction action;
        public JsonObject actionPayload;


        public AlertActionEntry(AlertAction anAction, JsonObject aPayload) {
            this.action = anAction;
            this.actionPayload = aPayload;
        }

        public AlertAction getAction() {
            return action;
        }

        public JsonObject getActionPayload() {
            return actionPayload;
        }
    }
}
