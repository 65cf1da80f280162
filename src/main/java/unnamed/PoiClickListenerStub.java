/*
 * Adapts a GoogleMap.OnPoiClickListener to the zzbc base, so each zza call hands its
 * PointOfInterest straight to the stored listener's onPoiClick.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbc;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PoiClickListenerStub extends zzbc {
    public final GoogleMap.OnPoiClickListener listener;

    public PoiClickListenerStub(GoogleMap.OnPoiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(PointOfInterest pointOfInterest) throws RemoteException {
        this.listener.onPoiClick(pointOfInterest);
    }
}
