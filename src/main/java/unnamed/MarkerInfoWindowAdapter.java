/*
 * Adapts a GoogleMap.InfoWindowAdapter to the maps callback interface. Each override wraps the
 * incoming marker delegate in a new Marker, asks the adapter for a view and wraps that view with
 * ObjectWrapper.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzi;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter extends zzi {
    public final GoogleMap.InfoWindowAdapter infoWindowAdapter;

    public MarkerInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    @Override
    public final IObjectWrapper zzh(zzt markerDelegate) {
        // zzh forwards to getInfoWindow, and zzi below forwards to getInfoContents.
        return ObjectWrapper.wrap(this.infoWindowAdapter.getInfoWindow(new Marker(markerDelegate)));
    }

    @Override
    public final IObjectWrapper zzi(zzt markerDelegate) {
        return ObjectWrapper.wrap(this.infoWindowAdapter.getInfoContents(new Marker(markerDelegate)));
    }
}
