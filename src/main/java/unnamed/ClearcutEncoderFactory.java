/*
 * Implements zzck by passing the int key to zzaw on the static zzge.zzo.zzb and returning that
 * zzcj.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEncoderFactory implements zzck {
   @Override
   public final zzcj zzb(int key) {
      return zzge.zzo.zzb.zzaw(key);
   }
}
