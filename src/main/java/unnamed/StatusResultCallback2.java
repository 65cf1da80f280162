/*
 * Receives clearcut callbacks and uses only one of them. zza(Status) stores the status as the
 * result of the ClearcutLogRequest given at construction. All eight other overrides throw
 * UnsupportedOperationException, so any other kind of callback reaching this object fails loudly
 * instead of being ignored.
 */
package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.zzm;

public final class StatusResultCallback2 extends zzm {
    public final ClearcutLogRequest resultHolder;

    public StatusResultCallback2(ClearcutLogRequest clearcutLogRequest) {
        this.resultHolder = clearcutLogRequest;
    }

    @Override
    public final void zza(Status status, long j) {
        // This and the seven other throwing overrides mean no status, count, data holder or zze
        // array is ever recorded by this class.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzc(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zzc zzc) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zze[] zzeArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, zzc zzc) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status) {
        // The only path that completes resultHolder, and it passes the status through unchanged.
        this.resultHolder.setResult(status);
    }
}
