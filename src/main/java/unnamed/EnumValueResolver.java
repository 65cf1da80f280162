/*
 * Implements the vision library's zzig interface by passing each integer to a static zzz call and
 * returning its result unchanged.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

public final class EnumValueResolver implements zzig {
    @Override
    public final zzih zzh(int i) {
        return zzfl.zze.zza.zzz(i);
    }
}
