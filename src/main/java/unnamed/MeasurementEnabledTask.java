/*
 * Runs a single attempt to pass the stored zzn to the zzej that zzio.zzd returns for the stored
 * client. If that zzej is null, or zzb throws RemoteException, a failure message goes to
 * client.zzq().zze().zza and the run ends. zzio.zze is called only after zzb returns normally.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzn;

public final class MeasurementEnabledTask implements Runnable {
    public final zzio client;
    public final zzn data;

    public MeasurementEnabledTask(zzio client, zzn data) {
        this.client = client;
        this.data = data;
    }

    @Override
    public final void run() {
        zzio client = this.client;
        zzej service = zzio.zzd(client);
        if (service == null) {
            client.zzq().zze().zza("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.zzb(this.data);
            zzio.zze(this.client);
        } catch (RemoteException e) {
            this.client.zzq().zze().zza("Failed to send measurementEnabled to the service", e);
        }
    }
}
