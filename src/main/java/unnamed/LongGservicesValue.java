/*
 * Typed GservicesValue for Long settings; the constructor forwards the key and default value to
 * the superclass.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class LongGservicesValue extends GservicesValue<Long> {
   public LongGservicesValue(String key, Long defaultValue) {
      super(key, defaultValue);
   }

   @Override
   public final Long zza(String key) {
      Preconditions.checkNotNull(null);
      Long defaultValue = this.zzb;
      throw null;
   }
}
