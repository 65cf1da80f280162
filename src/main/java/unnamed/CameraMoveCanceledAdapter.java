/*
 * Adapts a GoogleMap.OnCameraMoveCanceledListener to the zzq base class and forwards each
 * onCameraMoveCanceled call unchanged to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzq;

public final class CameraMoveCanceledAdapter extends zzq {

    public final GoogleMap.OnCameraMoveCanceledListener listener;

    public CameraMoveCanceledAdapter(GoogleMap.OnCameraMoveCanceledListener onCameraMoveCanceledListener) {
        this.listener = onCameraMoveCanceledListener;
    }

    @Override
    public final void onCameraMoveCanceled() {
        this.listener.onCameraMoveCanceled();
    }
}
