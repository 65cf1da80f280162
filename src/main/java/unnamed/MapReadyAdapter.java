/*
 * Bridges the internal map-ready callback to a public OnMapReadyCallback. It wraps the delegate it
 * receives in a new GoogleMap and forwards that map.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

public final class MapReadyAdapter extends zzaq {
    public final OnMapReadyCallback mapReadyCallback;
    
    public MapReadyAdapter(OnMapReadyCallback onMapReadyCallback) {
        this.mapReadyCallback = onMapReadyCallback;
    }
    
    @Override
    public final void zza(IGoogleMapDelegate iGoogleMapDelegate) throws RemoteException {
        this.mapReadyCallback.onMapReady(new GoogleMap(iGoogleMapDelegate));
    }
}
