/*
 * Passes the maps library's internal polyline-click callback to a public OnPolylineClickListener.
 * Each click wraps the received delegate in a new Polyline.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbg;
import com.google.android.gms.maps.model.Polyline;

public final class PolylineClickAdapter extends zzbg {
    public final GoogleMap.OnPolylineClickListener listener;

    public PolylineClickAdapter(GoogleMap.OnPolylineClickListener onPolylineClickListener) {
        this.listener = onPolylineClickListener;
    }

    @Override
    public final void zza(zzz polylineDelegate) {
        this.listener.onPolylineClick(new Polyline(polylineDelegate));
    }
}
