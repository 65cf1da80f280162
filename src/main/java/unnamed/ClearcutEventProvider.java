/*
 * Supplies the zzcj value for an integer key by passing the key to zzge's static zzba lookup.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEventProvider implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzs.zzc.zzba(i);
    }
}
