/*
 * Resolves an int to a zzcj value by delegating to zzt.zza.zzb.zza, keeping no state of its own.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzt;

public final class ZeroCodeEventsFactory implements zzck {
    @Override // com.google.android.gms.internal.clearcut.zzck
    public final zzcj zzb(int i) {
        return zzt.zza.zzb.zza(i);
    }
}
