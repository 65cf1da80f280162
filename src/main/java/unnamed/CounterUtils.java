package unnamed;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ar.bramevan.custom.notifications.AlertItem;

/**
 * The notifications inbox kept in the app context under "us.alerts" (filled by the
 * massiveSelectAlertByFilter reply): the unread count of the toolbar badge, local status changes
 * made before the server confirms them, alert ages and their order in the list.
 */
public final class CounterUtils {
    public static final String ALERTS_KEY = "us.alerts";
    public static final String STATUS_PATH = "notificationStatus.mnemonic";
    public static final String STATUS_READ = "LEIDA";
    public static final String STATUS_DELETED = "ELIMINADA";

    private CounterUtils() {
    }

    private static JsonArray getAlerts() {
        try {
            Object alerts = JsonUtils.load(ALERTS_KEY, ConfigManager3.getInstance().context);
            return alerts instanceof JsonArray ? (JsonArray) alerts : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JsonObject alertAt(JsonArray alerts, int i) {
        Object entry = alerts.opt(i);
        if (!(entry instanceof JsonObject)) {
            return null;
        }
        JsonObject alert = ((JsonObject) entry).optJsonObject("alert");
        return alert != null ? alert : (JsonObject) entry;
    }

    /** Alerts neither read nor deleted; a missing status counts as unread. */
    public static int getUnreadCount() {
        JsonArray alerts = getAlerts();
        int unread = 0;
        if (alerts != null) {
            for (int i = 0; i < alerts.length(); i++) {
                JsonObject alert = alertAt(alerts, i);
                if (alert == null) {
                    continue;
                }
                Object status = JsonUtils.getValueByPath(STATUS_PATH, alert);
                if (!STATUS_READ.equals(status) && !STATUS_DELETED.equals(status)) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /** Sets the stored status of one alert, so the list and the badge show it at once. */
    public static void updateAlertStatus(String alertId, String status) {
        JsonArray alerts = getAlerts();
        if (alerts == null || alertId == null) {
            return;
        }
        for (int i = 0; i < alerts.length(); i++) {
            JsonObject alert = alertAt(alerts, i);
            if (alert != null && alertId.equals(alert.optString("alertId", ""))) {
                JsonUtils.putValue(status, STATUS_PATH, alert);
            }
        }
    }

    /** Scope of the acknowledgement of an alert: the app's channel. */
    public static AcknowledgeInfo getCounter() {
        return new AcknowledgeInfo(BanelcoSessionHelper.getChannelMnemonic());
    }

    /** Scope of the alerts query: the app's channel. */
    public static AcknowledgeInfo getAlertsChannel() {
        return new AcknowledgeInfo(BanelcoSessionHelper.getChannelMnemonic());
    }

    /** Whole days from the alert's creation to now; 0 when the date is missing or unreadable. */
    public static int daysSince(String createdDate) {
        Date created = parseDate(createdDate);
        if (created == null) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - created.getTime());
    }

    public static int countDays(String createdDate) {
        return daysSince(createdDate);
    }

    /** Newest first; alerts without a readable date go last. */
    public static int compareAlertItems(AlertItem first, AlertItem second) {
        Date a = parseDate(first.createdDate);
        Date b = parseDate(second.createdDate);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return b.compareTo(a);
    }

    /** Service dates come as DateFormatter.PATTERN, or PATTERN_ALT when they don't start with a digit. */
    private static Date parseDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            String pattern = Character.isDigit(date.charAt(0)) ? DateFormatter.PATTERN : DateFormatter.PATTERN_ALT;
            return DateFormatter.INSTANCE.createFormatter(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
