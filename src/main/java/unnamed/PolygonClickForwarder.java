/*
 * Adapts the Maps SDK's internal polygon-click callback to a public OnPolygonClickListener by
 * wrapping each raw polygon handle in a new Polygon before forwarding it.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbe;
import com.google.android.gms.maps.model.Polygon;

public final class PolygonClickForwarder extends zzbe {
    public final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickForwarder(GoogleMap.OnPolygonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(zzw polygonData) {
        this.listener.onPolygonClick(new Polygon(polygonData));
    }
}
