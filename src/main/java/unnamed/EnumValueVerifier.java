/*
 * Accepts an int only when zzfl.zzg.zzc.zzac returns non-null for it, with the stateless check
 * shared through one static instance.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class EnumValueVerifier implements zzij {
    public static final zzij instance = new EnumValueVerifier();

    @Override
    public final boolean zzg(int i) {
        return zzfl.zzg.zzc.zzac(i) != null;
    }
}
