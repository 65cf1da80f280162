/*
 * Returns, for each integer, the zzcj that the static call zzge.zzj.zza.zzat produces for it.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ProtoMessageFactory implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzj.zza.zzat(i);
    }
}
