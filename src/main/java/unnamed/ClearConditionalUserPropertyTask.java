/*
 * Holds an origin, a name and a parameter bundle, and when a() runs passes all three unchanged to
 * clearConditionalUserProperty on the interface obtained through zzag.zzc for the stored service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class ClearConditionalUserPropertyTask extends zzag.b {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final zzag service;

        public ClearConditionalUserPropertyTask(zzag service,
                                         String origin,
                                         String name,
                                         Bundle params) {
            // The superclass is an inner class of zzag, so the constructor must name the outer
            // instance in a qualified super call; it passes true.
            service.super(true);
            this.service = service;
            this.origin = origin;
            this.name = name;
            this.params = params;
        }

        @Override
        public final void a() throws RemoteException {
            zzag.zzc(service).clearConditionalUserProperty(this.origin, this.name, this.params);
        }
    }
