/*
 * Ends exposure of one ad unit: the constructor binds the given zzag instance and the unit id, and
 * a() passes that id plus the inherited value e to endAdUnitExposure.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class AdUnitExposureCall extends zzag.b {

    public final zzag measurement;
    public final String adUnitId;

    public AdUnitExposureCall(zzag measurement, String adUnitId) {
        measurement.super(true);
        this.measurement = measurement;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(measurement).endAdUnitExposure(adUnitId, this.e);
    }
}
