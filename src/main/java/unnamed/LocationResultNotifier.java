/*
 * Notifier that carries one LocationResult and delivers it to a listener by casting the listener
 * to LocationCallback and calling onLocationResult. A listener of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {

    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void notifyListener(Object o) {
        ((LocationCallback) o).onLocationResult(this.locationResult);
    }

    /**
     * No cleanup is done when a notification fails.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
