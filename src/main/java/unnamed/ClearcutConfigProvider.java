/*
 * Implements zzck by passing the given int unchanged to zzge.zzn.zzc.zzav and returning its zzcj
 * result.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutConfigProvider implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzn.zzc.zzav(i);
    }
}
