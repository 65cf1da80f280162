/*
 * Wraps the panorama delegate received through zza in a StreetViewPanorama and hands it to the
 * ready callback stored at construction.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

public final class StreetViewReadyStub2 extends zzbq {
    public final OnStreetViewPanoramaReadyCallback callback;

    public StreetViewReadyStub2(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        this.callback = onStreetViewPanoramaReadyCallback;
    }

    @Override
    public final void zza(IStreetViewPanoramaDelegate iStreetViewPanoramaDelegate) throws RemoteException {
        // Each call creates a new wrapper and runs the callback on whatever thread invokes zza. A
        // RemoteException from either step propagates to the caller.
        this.callback.onStreetViewPanoramaReady(new StreetViewPanorama(iStreetViewPanoramaDelegate));
    }
}
