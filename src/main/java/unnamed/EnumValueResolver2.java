/*
 * Implements zzig by passing the int straight to the static zzfl.zzg.zzc.zzac call, and keeps no
 * state of its own.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

public final class EnumValueResolver2 implements zzig {
    @Override
    public final zzih zzh(int nDayContainerFlags) {
        return zzfl.zzg.zzc.zzac(nDayContainerFlags);
    }
}
