/*
 * Adapts a remote maps listener to LocationSource.OnLocationChangedListener and passes each new
 * Location on to it.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.internal.zzah;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class LocationChangedForwarder implements LocationSource.OnLocationChangedListener {
    public final zzah delegate;
    public LocationChangedForwarder(zzah remoteListener) {
        this.delegate = remoteListener;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            this.delegate.zza(location);
        } catch (RemoteException e) {
            // onLocationChanged cannot throw a checked exception, so the RemoteException is
            // rethrown wrapped in the unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }
}
