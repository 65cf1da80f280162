package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

/**
 * Implementation of {@link zzig} which looks up an enum value by its number.
 */
public final class ProtoEnumTypeLookup implements zzig {
    @Override
    public final zzih zzh(int number) {
        // Passes the number straight through. No range check happens here.
        return zzfl.zzj.zzb.zzae(number);
    }
}
