/*
 * Bridges the Maps internal ground-overlay click callback to a public
 * GoogleMap.OnGroundOverlayClickListener. Each click wraps the zzk handle in a new GroundOverlay
 * before calling the listener.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzy;
import com.google.android.gms.maps.model.GroundOverlay;

public final class GroundOverlayClickAdapter extends zzy {
    public final GoogleMap.OnGroundOverlayClickListener listener;

    public GroundOverlayClickAdapter(GoogleMap.OnGroundOverlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(zzk overlay) {
        listener.onGroundOverlayClick(new GroundOverlay(overlay));
    }
}
