/*
 * Holds an app-measurement SDK and an event callback. Constructing it builds a forwarder that is
 * given this holder, then registers that forwarder as the SDK's measurement event listener.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerHolder {
    public MeasurementConnector.EventCallback listener;
    public AppMeasurementSdk sdk;
    public AnalyticsEventForwarder2 eventListener;

    public AnalyticsListenerHolder(AppMeasurementSdk sdk, MeasurementConnector.EventCallback listener) {
        this.listener = listener;
        this.sdk = sdk;
        // The forwarder must exist before the next line, since registration passes this field to
        // the SDK.
        this.eventListener = new AnalyticsEventForwarder2(this);
        this.sdk.registerOnMeasurementEventListener(this.eventListener);
    }
}
