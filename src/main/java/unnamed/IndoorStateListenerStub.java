/*
 * Adapts the maps callback base class to a public listener that is kept for the stub's lifetime;
 * each of the two callbacks calls the matching listener method.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzaa;
import com.google.android.gms.maps.model.IndoorBuilding;

/**
 * Forwards indoor state callbacks to a {@link GoogleMap.OnIndoorStateChangeListener}.
 */
public final class IndoorStateListenerStub extends zzaa
{

   public final GoogleMap.OnIndoorStateChangeListener listener;

   public IndoorStateListenerStub(final GoogleMap.OnIndoorStateChangeListener listener) {
      super();
      this.listener = listener;
   }

   @Override
   public final void zza(final zzn zzn)
   {
      // The received value is wrapped in a new IndoorBuilding before the listener sees it.
      listener.onIndoorLevelActivated(new IndoorBuilding(zzn));
   }

   @Override
   public final void onIndoorBuildingFocused()
   {
      listener.onIndoorBuildingFocused();
   }
}
