/*
 * Adapts a GoogleMap OnMyLocationButtonClickListener to the Maps zzaw binder stub: each click call
 * goes to the listener, and its boolean is returned unchanged.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzaw;

public final class MyLocationButtonListenerStub extends zzaw {
    public final GoogleMap.OnMyLocationButtonClickListener listener;

    public MyLocationButtonListenerStub(GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClickListener) {
        this.listener = onMyLocationButtonClickListener;
    }

    @Override
    public final boolean onMyLocationButtonClick() throws RemoteException {
        return this.listener.onMyLocationButtonClick();
    }
}
