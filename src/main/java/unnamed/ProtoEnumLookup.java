/*
 * Resolves an int number to a zzih by delegating to zzfl.zzf.zzb.zzaa.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

public final class ProtoEnumLookup implements zzig {
    @Override
    public final zzih zzh(int number) {
        return zzfl.zzf.zzb.zzaa(number);
    }
}
