/*
 * Adapts a GoogleMap.OnMyLocationClickListener to the zzba callback type, so each click's Location
 * reaches the listener unchanged.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzba;

/**
 * Forwards my-location clicks to a {@link GoogleMap.OnMyLocationClickListener}.
 */
public final class MyLocationClickAdapter extends zzba {

    public MyLocationClickAdapter(GoogleMap.OnMyLocationClickListener listener) {
        this.listener = listener;
    }

    public final GoogleMap.OnMyLocationClickListener listener;

    @Override
    public final void onMyLocationClick(@NonNull Location location) throws RemoteException {
        // RemoteException is declared because the zzba signature declares it; this body only calls
        // the listener.
        listener.onMyLocationClick(location);
    }
}
