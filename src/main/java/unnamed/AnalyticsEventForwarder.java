/*
 * Receives measurement SDK events and forwards only subscribed event names to the bridge's
 * listener, as an "events" bundle holding the mapped name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final MeasurementEventBridge config;

    public AnalyticsEventForwarder(MeasurementEventBridge bridge) {
        this.config = bridge;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        // str2 is the event name. Names outside the bridge's subscribed set are dropped with no
        // dispatch.
        if (!this.config.subscribedEvents.contains(str2)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("events", EventNameMapper.map(str2));
        ((AnalyticsListenerAdapter) this.config.listener).dispatch(2, bundle2);
    }
}
