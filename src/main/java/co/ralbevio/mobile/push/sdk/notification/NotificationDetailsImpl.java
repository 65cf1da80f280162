/*
 * Wraps a parsed push message for the notification builder. The "alert" object is kept whole and
 * read by the simple getters on each call. Its "notification-action" and "expandable" objects are
 * turned into ActionImpl and ExpandableImpl once, in the constructor. The "mce" object goes into
 * PayloadImpl, which reads ids on demand and, in getAlertActionEntries, matches its keys against
 * the alert action registry. Missing alert keys give null, 0 or false rather than errors.
 */
package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Notification details read from a push message: the "alert" JSON (texts, action, expandable,
 * options) and the "mce" JSON (mailing id, attribution, group, alert action payloads).
 */
public class NotificationDetailsImpl implements NotificationDetails {
    private final JsonObject alert;
    private final Action action;
    private final Expandable expandable;
    private final MceNotificationPayload payload;

    public NotificationDetailsImpl(JsonObject alert, JsonObject mce) throws WrappedException2 {
        this.alert = alert;
        JsonObject jsonAction = alert.optJsonObject("notification-action");
        this.action = jsonAction != null ? new ActionImpl(jsonAction) : null;
        JsonObject jsonExpandable = alert.optJsonObject("expandable");
        this.expandable = jsonExpandable != null ? new ExpandableImpl(jsonExpandable) : null;
        // A null mce becomes an empty object, so the payload getters return null and
        // getAlertActionEntries returns an empty list instead of failing.
        this.payload = new PayloadImpl(mce == null ? new JsonObject() : mce);
    }

    @Override public String getSubject() { return alert.optString("subject", null); }
    @Override public String getMessage() { return alert.optString("message", null); }
    @Override public String getType() { return alert.optString("type", null); }
    @Override public Action getAction() { return action; }
    @Override public Expandable getExpandable() { return expandable; }
    @Override public String getIconUrl() { return alert.optString("iconUrl", null); }
    @Override public int getNumber() { return alert.optInt("number", 0); }
    @Override public boolean isHighPriority() { return alert.optBoolean("highPriority", false); }
    @Override public boolean isSensitive() { return alert.optBoolean("sensitive", false); }
    /**
     * Only the key's presence counts: "vibrate": [] enables vibration while getVibratePattern
     * returns an empty array.
     */
    @Override public boolean isVibrateEnabled() { return alert.has("vibrate"); }
    @Override public boolean isLightsEnabled() { return alert.has("lights"); }
    @Override public MceNotificationPayload getMceNotificationPayload() { return payload; }

    /** Vibration pattern in ms ("vibrate" array), or null for the system default. */
    @Override
    public long[] getVibratePattern() {
        JsonArray pattern = alert.optJsonArray("vibrate");
        if (pattern == null) {
            return null;
        }
        // One slot per array entry, in order; e.g. [0, 200, 100, 200] gives no initial wait, 200
        // ms on, 100 ms off, 200 ms on.
        long[] result = new long[pattern.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = pattern.optLong(i);
        }
        return result;
    }

    /** Lights as [argb, onMs, offMs] ("lights" array), or null for the default. */
    @Override
    public int[] getLights() {
        JsonArray lights = alert.optJsonArray("lights");
        // Fewer than three entries gives null; entries after the third are ignored, so [argb, 500,
        // 1000, 7] reads as on 500 ms, off 1000 ms.
        if (lights == null || lights.length() < 3) {
            return null;
        }
        return new int[]{lights.optInt(0), lights.optInt(1), lights.optInt(2)};
    }

    /** The app's raw sound resource named by "sound"; set by the caller that can resolve it. */
    @Override
    public Integer getSoundResourceId() {
        // Returning null when the key is absent keeps "no resource set" apart from an explicit 0.
        return alert.has("soundResourceId") ? alert.optInt("soundResourceId", 0) : null;
    }

    /** One action: {"type", "name", and any other keys as its payload}. */
    public static class ActionImpl implements Action {
        private final String type;
        private final String name;
        /**
         * LinkedHashMap keeps keys in the order the JSON object's iterator yields them, which is
         * the order getPayloadKeys reports.
         */
        private final Map<String, String> payload = new LinkedHashMap<>();

        public ActionImpl(JsonObject json) {
            type = json.optString("type", null);
            name = json.optString("name", null);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // type and name have their own fields, so they stay out of the payload; e.g.
                // {"type":"url","name":"Open","value":"x"} leaves only value mapped to x, read as
                // a string.
                if (!"type".equals(key) && !"name".equals(key)) {
                    payload.put(key, json.optString(key, null));
                }
            }
        }

        @Override public String getType() { return type; }
        @Override public String getName() { return name; }
        @Override public Set<String> getPayloadKeys() { return payload.keySet(); }
        @Override public String getPayloadValue(String key) { return payload.get(key); }
    }

    /** The "mce" part; each key naming a registered alert action carries that action's payload. */
    static class PayloadImpl implements MceNotificationPayload {
        private final JsonObject mce;

        PayloadImpl(JsonObject mce) {
            this.mce = mce;
        }

        @Override public String getMailingId() { return mce.optString("mailingId", null); }
        @Override public String getAttribution() { return mce.optString("attribution", null); }
        @Override public String getGroup() { return mce.optString("group", null); }

        @Override
        public List<AlertActionEntry> getAlertActionEntries() {
            List<AlertActionEntry> entries = new ArrayList<>();
            Iterator<String> keys = mce.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every key is tried, including mailingId, attribution and group; only keys the
                // registry knows produce an entry, and entries follow the mce object's key order.
                AlertAction alertAction = AlertActionRegistry.getAlertAction(key);
                if (alertAction != null) {
                    entries.add(new AlertActionEntry(alertAction, mce.optJsonObject(key)));
                }
            }
            return entries;
        }
    }
}
