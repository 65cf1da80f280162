/*
 * Passes each orientation received through the overridden Street View panorama click callback
 * straight to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbm;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewClickAdapter extends zzbm {
    /**
     * All clicks arrive at this single listener.
     */
    public final StreetViewPanorama.OnStreetViewPanoramaClickListener listener;

    public StreetViewClickAdapter(StreetViewPanorama.OnStreetViewPanoramaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaClick(orientation);
    }
}
