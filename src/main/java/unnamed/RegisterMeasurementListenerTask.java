/*
 * Registers a measurement event listener only if no equal one is already in the pair list returned
 * by zzag.zzd. On a match, a() calls zzag.zzb and returns without registering. Otherwise it
 * creates a zzag.d from the listener, stores the pair, and registers that instance through
 * zzag.zzc.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.measurement.internal.zzgw;

public final class RegisterMeasurementListenerTask extends zzag.b {
        public final zzgw listener;
        public final zzag service;

        public RegisterMeasurementListenerTask(zzag service,
                                        zzgw listener) {
            // A qualified super call is required because the superclass is an inner class of zzag.
            service.super(true);
            this.service = service;
            this.listener = listener;
        }

        @Override
        public final void a() throws RemoteException {
            for (int i = 0; i < zzag.zzd(service).size(); i++) {
                if (listener.equals(((Pair<zzgw, zzag.d>) zzag.zzd(service).get(i)).first)) {
                    zzag.zzb(service);
                    return;
                }
            }
            zzag.d d2 = new zzag.d(listener);
            // Pairing the listener with its zzag.d instance lets later calls match on the original
            // listener.
            zzag.zzd(service).add(new Pair(listener, d2));
            zzag.zzc(service).registerOnMeasurementEventListener(d2);
        }
    }
