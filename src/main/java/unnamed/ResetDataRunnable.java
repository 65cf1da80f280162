/*
 * A Runnable that gets the connected remote interface from the service with zzio.zzd. If that
 * interface is null, it logs a not-connected message and stops. Otherwise it sends the request
 * through remoteService.zzd and logs any RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzn;

public final class ResetDataRunnable implements Runnable {
    public final zzio service ;
    public final zzn request ;

    public ResetDataRunnable(zzio service, zzn request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        zzej remoteService = zzio.zzd(this.service);
        if (remoteService == null) {
            this.service.zzq().zze().zza("Failed to reset data on the service: not connected to service");
            return;
        }

        try {
            remoteService.zzd(this.request);
        } catch (RemoteException e) {
            this.service.zzq().zze().zza("Failed to reset data on the service: remote exception", e);
        }

        // Reached after both a successful call and a logged RemoteException. The early return for
        // a missing connection skips it.
        zzio.zze(this.service);
    }
}
