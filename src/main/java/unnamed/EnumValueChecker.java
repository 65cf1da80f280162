/*
 * Shared stateless zzij instance whose zzg accepts a number only when zzfl.zze.zza.zzz returns
 * non-null for it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class EnumValueChecker implements zzij {

    public static final zzij INSTANCE = new EnumValueChecker();

    @Override public final boolean zzg(int number) {
        return zzfl.zze.zza.zzz(number) != null;
    }
}
