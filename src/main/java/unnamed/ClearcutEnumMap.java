/*
 * Implements zzck by passing each int to zzgt.zza.zzb.zzbe and returning the resulting zzcj
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzgt;

public final class ClearcutEnumMap implements zzck {
    @Override
    public final zzcj zzb(int number) {
        return zzgt.zza.zzb.zzbe(number);
    }
}
