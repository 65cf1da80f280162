/*
 * Adapts a LocationSource to the Maps internal delegate interface, passing activate and deactivate
 * calls straight through.
 */
package unnamed;

import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.zzah;

public final class LocationSourceDelegate extends ILocationSourceDelegate.zza {

  public final LocationSource locationSource;

  public LocationSourceDelegate(LocationSource locationSource) {
    this.locationSource = locationSource;
  }

  @Override
  public final void activate(zzah callback) {
    // The given callback is wrapped in a LocationChangedForwarder before the source sees it.
    locationSource.activate(new LocationChangedForwarder(callback));
  }

  @Override
  public final void deactivate() {
    locationSource.deactivate();
  }
}
