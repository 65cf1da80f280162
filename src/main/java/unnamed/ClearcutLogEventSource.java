/*
 * Implements zzck by looking up the zzcj for a number through zzge.zzt.zzb.zzbb.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutLogEventSource implements zzck {
   @Override
   public final zzcj zzb(int number){
      return zzge.zzt.zzb.zzbb(number);
   }

}
