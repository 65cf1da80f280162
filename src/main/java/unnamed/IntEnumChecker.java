/*
 * Accepts a number exactly when zzfl.zzf.zzb.zzaa returns a non-null value for it, through one
 * shared instance.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfl;
import com.google.android.gms.internal.vision.zzij;

public final class IntEnumChecker implements zzij {
  public static final zzij INSTANCE = new IntEnumChecker();

  @Override
  public final boolean zzg(int number) {
    return zzfl.zzf.zzb.zzaa(number) != null;
  }
}
