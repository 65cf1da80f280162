/*
 * Stateless factory that turns an integer event code into a zzcj by delegating to the static
 * lookup reached through zzt.zza.zzc.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzt;

public final class ClearcutEventConfigFactory implements zzck {
    @Override
    public final zzcj zzb(int eventCode) {
        return zzt.zza.zzc.zzc(eventCode);
    }
}
