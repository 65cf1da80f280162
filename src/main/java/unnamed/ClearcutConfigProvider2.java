/*
 * Implements zzck by passing each int to zzge.zzq.zzb.zzax and returning its zzcj result
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutConfigProvider2 implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzq.zzb.zzax(i);
    }
}
