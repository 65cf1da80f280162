/*
 * Task that, when a() runs, passes the stored flag to setDataCollectionEnabled on the object
 * zzag.zzc returns for the given service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class DataCollectionSetter extends zzag.b {
    public final zzag measurementService;

    public DataCollectionSetter(zzag measurementService, boolean enabled) {
        // The base type is an inner class of zzag, so its constructor is called through the
        // service instance.
        measurementService.super(true);
        this.measurementService = measurementService;
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(measurementService).setDataCollectionEnabled(this.enabled);
    }
}
