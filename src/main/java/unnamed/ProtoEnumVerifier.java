/*
 * Singleton whose zzg accepts an int exactly when zzfl.zzj.zzb.zzae returns a non-null value for
 * it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class ProtoEnumVerifier implements zzij {
    public static final zzij INSTANCE = new ProtoEnumVerifier();

    @Override
    public final boolean zzg(int i) {
        return zzfl.zzj.zzb.zzae(i) != null;
    }
}
