/*
 * A WorkerThreadMarker2 implementation that only stores the zzfv instance passed to it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfv;

public final class ServiceUploadListener implements WorkerThreadMarker2 {

    public ServiceUploadListener(zzfv zzfv) {
        this.delegate = zzfv;
    }

    public final zzfv delegate;
}
