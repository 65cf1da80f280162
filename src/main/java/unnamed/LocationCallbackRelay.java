/*
 * Bridges location service callbacks to a LocationCallback kept in a ListenerHolder. Each
 * availability change or location result is wrapped in its own notifier object and handed to
 * notifyListener. The holder then decides when and where the registered callback runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackRelay extends zzv {
    public final ListenerHolder<LocationCallback> locationHolder;

    public LocationCallbackRelay(ListenerHolder<LocationCallback> listenerHolder) {
        this.locationHolder = listenerHolder;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        // Wrapping the event lets the holder deliver it later instead of calling the listener
        // directly on this thread.
        this.locationHolder.notifyListener(new LocationAvailabilityNotifier(locationAvailability));
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.locationHolder.notifyListener(new LocationResultNotifier(locationResult));
    }
}
