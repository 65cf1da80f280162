/*
 * Adapts internal marker drag callbacks to a public drag listener, wrapping each internal marker
 * in a new Marker: zzb reports drag start, zzd reports ongoing drag and zzc reports drag end.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzau;
import com.google.android.gms.maps.model.Marker;

public final class MarkerDragForwarder extends zzau {
  public final GoogleMap.OnMarkerDragListener dragListener;

  public MarkerDragForwarder(GoogleMap.OnMarkerDragListener listener) {
    dragListener = listener;
  }

  @Override
  public final void zzb(zzt markerImpl) {
    dragListener.onMarkerDragStart(new Marker(markerImpl));
  }

  @Override
  public final void zzd(zzt markerImpl) {
    dragListener.onMarkerDrag(new Marker(markerImpl));
  }

  @Override
  public final void zzc(zzt markerImpl) {
    dragListener.onMarkerDragEnd(new Marker(markerImpl));
  }
}
