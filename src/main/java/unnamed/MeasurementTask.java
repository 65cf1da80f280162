/*
 * Runnable that, when run, passes its stored service and event to the static zza, then calls the
 * service's zza with the event's zzg field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgz;

public final class MeasurementTask implements Runnable {
   public final zzfv service;
   public final zzgz event;

   public MeasurementTask(zzfv service, zzgz event) {
      this.service = service;
      this.event = event;
   }

   @Override
   public final void run() {
      zzfv.zza(this.service, this.event);
      this.service.zza(this.event.zzg);
   }
}
