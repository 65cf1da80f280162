/*
 * Receives measurement SDK events and forwards most of them, repackaged as a Bundle, to the
 * listener held by AnalyticsListenerHolder.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder2 implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsListenerHolder host;

    public AnalyticsEventForwarder2(AnalyticsListenerHolder analyticsListenerHolder) {
        this.host = analyticsListenerHolder;
    }

    @Override
    public final void onEvent(String name, String eventType, Bundle params, long timestamp) {
        // Events are dropped when the name is null or "crash", or when eventType is in
        // AnalyticsEventFilter.excludedEvents.
        if (name == null || name.equals("crash") || AnalyticsEventFilter.excludedEvents.contains(eventType)) {
            return;
        }

        Bundle analyticsMessage = new Bundle();

        // The outgoing "name" entry holds eventType; the name argument is used only by the filter
        // above.
        analyticsMessage.putString("name", eventType);
        analyticsMessage.putLong("timestampInMillis", timestamp);
        analyticsMessage.putBundle("params", params);

        ((AnalyticsMessageReceiver) this.host.listener).onMessage(3, analyticsMessage);
    }
}
