/*
 * Implements zzck by passing the given integer to zzge.zzv.zzb.zzbc and returning its zzcj result.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutLogEventProvider
        implements zzck {

    @Override
    public final zzcj zzb(int i) {
        return zzge.zzv.zzb.zzbc(i);
    }
}
