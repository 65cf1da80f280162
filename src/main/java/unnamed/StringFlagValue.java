/*
 * Flag value whose conversion returns the given value when it is a String, and null for anything
 * else, including null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzdm;

public final class StringFlagValue extends zzdh {

    public StringFlagValue(zzdm zzdm, String s, String s1) {
        super(zzdm, s, s1, true, null);
    }

    @Override
    public final Object zza(Object defaultValue) {
        if (defaultValue instanceof String) {
            return (String) defaultValue;
        } else {
            return null;
        }
    }
}
