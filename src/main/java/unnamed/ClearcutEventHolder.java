/*
 * Holds one zzbb reference, fixed in the constructor and read through a public final field.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

public final class ClearcutEventHolder {
   public final zzbb clearcutEvent;

   public ClearcutEventHolder(zzbb clearcutEvent) {
      this.clearcutEvent = clearcutEvent;
   }
}
