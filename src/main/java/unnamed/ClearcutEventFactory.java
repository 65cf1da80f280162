/*
 * Implements zzck by passing each log source straight through zzt.zza.zzd.zzd and returning the
 * zzcj it produces.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzt;

public final class ClearcutEventFactory implements zzck {

    @Override
    public final zzcj zzb(int logSource) {
        return zzt.zza.zzd.zzd(logSource);
    }
}
