/*
 * Scans the list of key and listener pairs from zzag.zzd for the first pair whose key equals
 * registrationKey. It passes that pair's listener to unregisterOnMeasurementEventListener on the
 * object from zzag.zzc, then removes the pair from the list. With no match it calls zzag.zzb and
 * returns.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzab;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.measurement.internal.zzgw;

/**
 * Unregisters the measurement event listener stored for the given key, if there is one.
 */
public final class UnregisterListenerTask extends zzag.b {

    public final zzgw registrationKey;
    public final zzag service;

    public UnregisterListenerTask(zzag service, zzgw registrationKey) {
        // zzag.b is an inner class, so the outer service instance has to qualify the superclass
        // constructor call.
        service.super(true);
        this.service = service;
        this.registrationKey = registrationKey;
    }

    @Override
    public final void a() throws RemoteException {
        int i = 0;
        while (true) {
            if (i >= zzag.zzd(this.service).size()) {
                break;
            } else if (this.registrationKey.equals(((Pair) zzag.zzd(this.service).get(i)).first)) {
                break;
            } else {
                i = i + 1;
            }
        }
        Pair<zzgw, zzab> two = null;
        // A full scan with no match leaves i equal to the list size, so two stays null.
        if (i >= 0 && i < zzag.zzd(this.service).size()) {
            two = (Pair) zzag.zzd(this.service).get(i);
        }
        if (two == null) {
            zzag.zzb(this.service);
            return;
        }
        zzag.zzc(this.service).unregisterOnMeasurementEventListener((com.google.android.gms.internal.measurement.zzab) two.second);
        zzag.zzd(this.service).remove(two);
    }
}
