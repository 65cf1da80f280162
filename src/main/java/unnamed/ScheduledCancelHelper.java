/*
 * Worker-thread cancel step for a zzju service. It calls zzc, removes any stored pending task from
 * the object that zzju.zzb returns, and sets a flag to false when the zzat.zzbu check passes.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzju;

public final class ScheduledCancelHelper {
    public RunnableRedirectFloodlightScreen pendingTask;
    public final zzju service;

    public ScheduledCancelHelper(zzju service) {
        this.service = service;
    }

    @WorkerThread
    public final void cancel() {
        this.service.zzc();
        if (this.pendingTask != null) {
            zzju.zzb(this.service).removeCallbacks(this.pendingTask);
        }
        if (this.service.zzs().zza(zzat.zzbu)) {
            this.service.zzr().zzr.zza(false);
        }
    }
}
