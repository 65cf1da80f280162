/*
 * Integer configuration entry whose key and Integer default are passed to, and held by, the
 * GservicesValue base.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class IntegerGservicesValue extends GservicesValue {
    public IntegerGservicesValue(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object zza(String key) {
        Preconditions.checkNotNull(null);
        Integer defaultValue = (Integer) this.zzb;
        throw null;
    }
}
