/*
 * A GservicesValue keyed by name with a Float default; the constructor passes both unchanged to
 * the superclass.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class FloatFlag extends GservicesValue {

    public FloatFlag(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object zza(String string) {
        Preconditions.checkNotNull(null);
        Float defaultValue = (Float) this.zzb;
        throw null;
    }

}
