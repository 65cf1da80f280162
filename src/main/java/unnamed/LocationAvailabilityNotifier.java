/*
 * Delivers one stored LocationAvailability to a listener through ListenerHolder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
  public final LocationAvailability availability;

  public LocationAvailabilityNotifier(LocationAvailability avail) {
    availability = avail;
  }

  @Override
  public final void onNotifyListenerFailed() {}

  @Override
  public final void notifyListener(Object listener) {
    ((LocationCallback) listener).onLocationAvailability(availability);
  }
}
