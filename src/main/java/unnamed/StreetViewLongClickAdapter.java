/*
 * Adapts a StreetViewPanorama.OnStreetViewPanoramaLongClickListener to the zzbo base class and
 * forwards each long-click orientation unchanged to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbo;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewLongClickAdapter extends zzbo {

    /**
     * The listener is never checked for null, so a null listener fails only when a long click
     * arrives.
     */
    public final StreetViewPanorama.OnStreetViewPanoramaLongClickListener longClickListener;

    public StreetViewLongClickAdapter(StreetViewPanorama.OnStreetViewPanoramaLongClickListener onStreetViewPanoramaLongClickListener) {
        this.longClickListener = onStreetViewPanoramaLongClickListener;
    }

    @Override
    public final void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        this.longClickListener.onStreetViewPanoramaLongClick(streetViewPanoramaOrientation);
    }
}
