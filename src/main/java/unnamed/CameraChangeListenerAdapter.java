/*
 * Adapts a GoogleMap.OnCameraChangeListener to the base class it extends, passing each
 * CameraPosition straight to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzm;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeListenerAdapter extends zzm {
    public final GoogleMap.OnCameraChangeListener listener;

    public CameraChangeListenerAdapter(GoogleMap.OnCameraChangeListener onCameraChangeListener) {
        this.listener = onCameraChangeListener;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        // There is no null check, so a null listener given to the constructor fails only here, as
        // a NullPointerException.
        this.listener.onCameraChange(cameraPosition);
    }
}
