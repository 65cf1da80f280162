/*
 * Adapts a GoogleMap.OnMapClickListener to the maps library's internal click interface, passing
 * each clicked LatLng straight to the listener.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzak;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickForwarder extends zzak {
    public final GoogleMap.OnMapClickListener listener;

    public MapClickForwarder(GoogleMap.OnMapClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        this.listener.onMapClick(latLng);
    }
}
