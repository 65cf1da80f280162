// Stand-in for the Marketing Cloud push SDK's received message (the SDK is not served): built from the data of a
// push message; the app reads its URL.
package com.salesforce.marketingcloud.notifications;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NotificationMessage {
    private final Map<String, String> data;

    public NotificationMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String alert() { return data.get("alert"); }

    /** The open-direct URL of the message, or null when it has none. */
    public String url() {
        String url = data.get("_od");
        return url == null ? data.get("url") : url;
    }
}
