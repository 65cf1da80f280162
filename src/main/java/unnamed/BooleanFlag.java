/*
 * A flag whose stored value is read as a Boolean. Real Booleans are accepted, and so are strings
 * that match one of two patterns held in zzcp.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzdm;

/**
 * Provides an interface for accessing a {@link Boolean} type flag value.
 */
public final class BooleanFlag extends zzdh {
    public BooleanFlag(zzdm zzdm, String name, Boolean defaultValue) {
        super(zzdm, name, defaultValue, true, null);
    }

    @Override
    public final Object zza(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            // A string matching zzcp.zzb gives true and one matching zzcp.zzc gives false; a
            // string matching neither falls through.
            if (zzcp.zzb.matcher(text).matches()) {
                return true;
            }
            if (zzcp.zzc.matcher(text).matches()) {
                return false;
            }
        }
        // Null, a value of any other type, or a string matching neither pattern gives null.
        String name = super.zzb();
        String valueText = String.valueOf(value);
        String.valueOf(name).length();
        valueText.length();
        return null;
    }
}
