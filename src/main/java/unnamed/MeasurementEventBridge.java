/*
 * Links a measurement SDK to an event callback: the constructor stores both, creates a forwarder
 * bound to this bridge, registers that forwarder with the SDK for measurement events, and starts
 * an empty set of subscribed event names.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class MeasurementEventBridge {
   public AnalyticsEventForwarder eventListener;
   public EventCallback listener;
   public AppMeasurementSdk measurementSdk;
   public Set<String> subscribedEvents;

   public MeasurementEventBridge(AppMeasurementSdk measurementSdk, EventCallback listener) {
      this.listener = listener;
      this.measurementSdk = measurementSdk;
      AnalyticsEventForwarder forwarder = new AnalyticsEventForwarder(this);
      this.eventListener = forwarder;
      this.measurementSdk.registerOnMeasurementEventListener(forwarder);
      this.subscribedEvents = new HashSet();
   }
}
