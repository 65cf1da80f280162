/*
 * Adapts a GoogleMap.OnCircleClickListener to the maps callback. Each zza call wraps the received
 * zzh in a new Circle and hands it to the listener.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzw;
import com.google.android.gms.maps.model.Circle;

public final class CircleClickForwarder extends zzw {
    public final GoogleMap.OnCircleClickListener listener;

    public CircleClickForwarder(GoogleMap.OnCircleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(zzh zzh) {
        listener.onCircleClick(new Circle(zzh));
    }
}
