/*
 * Holds a named string setting with its default value, both passed to the GservicesValue base.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class StringGservicesValue extends GservicesValue {
    public StringGservicesValue(String name, String defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object zza(String value) {
        Preconditions.checkNotNull(null);
        String defaultValue = (String) zzb;
        throw null;
    }
}
