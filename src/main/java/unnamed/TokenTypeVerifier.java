/*
 * Accepts an int exactly when zzfl.zzg.zzd.zzad returns a non-null value for it, and rejects it
 * otherwise.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class TokenTypeVerifier implements zzij {
    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    public static final zzij INSTANCE = new TokenTypeVerifier();

    @Override
    public final boolean zzg(int i) {
        zzfl.zzg.zzd value = zzfl.zzg.zzd.zzad(i);
        if (value != null) {
            return true;
        }
        return false;
    }
}
