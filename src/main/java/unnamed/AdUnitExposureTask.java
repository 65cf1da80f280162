/*
 * Defers a call that starts ad-unit exposure: when a() runs, the stored ad unit id and the
 * inherited field e are passed to beginAdUnitExposure.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class AdUnitExposureTask extends zzag.b {
    public final zzag owner;
    public final String adUnitId;

    public AdUnitExposureTask(zzag owner, String adUnitId) {
        owner.super(true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.owner).beginAdUnitExposure(this.adUnitId, this.e);
    }
}
