/*
 * Holds a single zzo, set at construction.
 */
package unnamed;

import com.google.android.gms.internal.common.zzo;

public final class ServiceHolder {
   public final zzo service;

   public ServiceHolder(zzo service) {
      this.service = service;
   }
}
