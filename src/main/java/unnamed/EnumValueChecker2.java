/*
 * A single shared checker that accepts a number only when zzfz.zzai returns a non-null value for
 * it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfz;
import com.google.android.gms.internal.vision.zzij;

public final class EnumValueChecker2 implements zzij {
    public static final zzij CHECKER = new EnumValueChecker2();

    @Override
    public final boolean zzg(int number) {
        return zzfz.zzai(number) != null;
    }
}
