/*
 * Adapts a Street View panorama change listener to the internal zzbk callback type, forwarding
 * each location change to the wrapped listener unchanged.
 */
package unnamed;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbk;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanoramaChangeAdapter extends zzbk {
   public final StreetViewPanorama.OnStreetViewPanoramaChangeListener listener;

   public StreetViewPanoramaChangeAdapter(final StreetViewPanorama.OnStreetViewPanoramaChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onStreetViewPanoramaChange(final StreetViewPanoramaLocation location) {
      // The listener is stored without a null check, so a null listener fails here on the first
      // change.
      this.listener.onStreetViewPanoramaChange(location);
   }
}
