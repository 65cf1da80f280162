package unnamed;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzae;
import com.google.android.gms.maps.model.Marker;

/**
 * Forwards info window close events to a {@link GoogleMap.OnInfoWindowCloseListener}.
 */
public final class InfoWindowCloseAdapter extends zzae {

    /**
     * The listener that will be notified of onInfoWindowClose events.
     */
    public final GoogleMap.OnInfoWindowCloseListener closeListener;

    /**
     * The listener is not checked here. A null listener would only fail on the first close event.
     */
    public InfoWindowCloseAdapter(GoogleMap.OnInfoWindowCloseListener close) {
        closeListener = close;
    }

    @Override
    public final void zzg(zzt markerDelegate) {
        // Each event wraps the delegate in a new Marker object.
        closeListener.onInfoWindowClose(new Marker(markerDelegate));
    }
}
