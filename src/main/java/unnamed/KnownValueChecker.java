package unnamed;

import com.google.android.gms.internal.vision.zzgd;
import com.google.android.gms.internal.vision.zzij;

/**
 * Checks whether the value corresponds to a known id.
 */
public final class KnownValueChecker implements zzij {

    public static final zzij CHECKER = new KnownValueChecker();

    @Override
    public final boolean zzg(int i) {
        // True only when zzaj returns a non-null value for i.
        return zzgd.zzaj(i) != null;
    }
}
