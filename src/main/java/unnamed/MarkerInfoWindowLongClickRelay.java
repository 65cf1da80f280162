/*
 * Relays info window long clicks to a public listener. Each zzf call wraps the incoming zzt object
 * in a new Marker and passes it to the OnInfoWindowLongClickListener fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzag;
import com.google.android.gms.maps.model.Marker;

/**
 * Forwards info window long clicks to the local OnInfoWindowLongClickListener.
 */
public final class MarkerInfoWindowLongClickRelay extends zzag {

    public final GoogleMap.OnInfoWindowLongClickListener listener;

    public MarkerInfoWindowLongClickRelay(GoogleMap.OnInfoWindowLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzf(zzt marker) {
        listener.onInfoWindowLongClick(new Marker(marker));
    }
}
