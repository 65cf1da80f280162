/*
 * zzbq subclass that wraps each IStreetViewPanoramaDelegate passed to zza in a new
 * StreetViewPanorama and hands it to the stored OnStreetViewPanoramaReadyCallback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

public final class StreetViewReadyStub extends zzbq
{
  public final OnStreetViewPanoramaReadyCallback callback;
  
  public StreetViewReadyStub(OnStreetViewPanoramaReadyCallback paramOnStreetViewPanoramaReadyCallback)
  {
    callback = paramOnStreetViewPanoramaReadyCallback;
  }
  
  @Override
  public final void zza(IStreetViewPanoramaDelegate paramIStreetViewPanoramaDelegate)
    throws RemoteException
  {
    // A fresh wrapper is built on every call. RemoteException is declared, so a failure from the
    // callback propagates to the caller.
    callback.onStreetViewPanoramaReady(new StreetViewPanorama(paramIStreetViewPanoramaDelegate));
  }
}
