/*
 * Adapts a zzay callback to a GoogleMap.OnMyLocationChangeListener by unwrapping the object passed
 * to zza as a Location.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzay;

public final class MyLocationChangeAdapter extends zzay {
    public final GoogleMap.OnMyLocationChangeListener listener;

    public MyLocationChangeAdapter(GoogleMap.OnMyLocationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(IObjectWrapper wrapper) {
        // The unwrapped object is cast to Location, so the wrapper must hold one or the cast
        // throws.
        this.listener.onMyLocationChange((Location)ObjectWrapper.unwrap(wrapper));
    }
}
