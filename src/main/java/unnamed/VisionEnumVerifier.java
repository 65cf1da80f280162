/*
 * Answers zzh by passing the integer unchanged to a static vision library lookup and returning its
 * result.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

/**
 * Verifies the enum constant.
 */
public final class VisionEnumVerifier implements zzig {
    @Override
    public final zzih zzh(int number) {
        return zzfl.zzg.zzd.zzad(number);
    }
   
}
