/*
 * Gives one shared checker that accepts an integer exactly when zzfl.zzg.zza.zzab returns a
 * non-null value for it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class EnumValidityChecker implements zzij {
    public static final zzij instance = new EnumValidityChecker();

    @Override
    public final boolean zzg(int i2) {
        return zzfl.zzg.zza.zzab(i2) != null;
    }
}
