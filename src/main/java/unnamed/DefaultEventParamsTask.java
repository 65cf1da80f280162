/*
 * Runnable that sends a Bundle of default event parameters, together with a zzn value, to the
 * service returned by zzio.zzd. If that service is null, or the call throws RemoteException, the
 * same failure message is logged through zzq().zze().zza. In the exception case the exception is
 * attached to the log entry. Nothing is rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzn;

public final class DefaultEventParamsTask implements Runnable {
    public final zzio appMeasurementService;
    public final Bundle defaultEventParams;
    public final zzn appMetadata;

    public DefaultEventParamsTask(final zzio appMeasurementService, final Bundle defaultEventParams, final zzn appMetadata) {
        this.appMeasurementService = appMeasurementService;
        this.defaultEventParams = defaultEventParams;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        zzej service = zzio.zzd(this.appMeasurementService);
        // In the null case the task only logs and returns. No retry is made and the parameters are
        // not sent.
        if (service == null) {
            this.appMeasurementService.zzq().zze().zza("Failed to send default event parameters to service");
        } else {
            try {
                service.zza(this.defaultEventParams, this.appMetadata);
            } catch (RemoteException remoteException) {
                this.appMeasurementService.zzq().zze().zza("Failed to send default event parameters to service", remoteException);
            }
        }
    }
}
