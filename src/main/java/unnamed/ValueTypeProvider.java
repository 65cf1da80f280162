/*
 * Implements zzig by passing each zzh argument to zzgd.zzaj and returning its result.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgd;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

public final class ValueTypeProvider implements zzig {
    @Override
    public final zzih zzh(int i) {
        return zzgd.zzaj(i);
    }
}
