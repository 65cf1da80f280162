/*
 * Implements zzck by passing the int straight to zzge.zzg.zzb.zzas and returning its zzcj result
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEnumLookup implements zzck {
    @Override // com.google.android.gms.internal.clearcut.zzck
    public final zzcj zzb(int i) {
        return zzge.zzg.zzb.zzas(i);
    }
}
