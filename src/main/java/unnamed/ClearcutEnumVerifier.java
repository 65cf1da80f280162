/*
 * Implements zzck by handing the integer straight to zzap.zza.zzb.zze and returning the zzcj it
 * yields.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzap;
import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;

public final class ClearcutEnumVerifier implements zzck
{

    @Override
    public final zzcj zzb(int i)
    {
        return zzap.zza.zzb.zze(i);
    }
}
