/*
 * A zzdh flag read as a Double, built from a zzdm, a key and a Double default.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzdm;

public final class DoubleFlagValue extends zzdh {
    public DoubleFlagValue(zzdm flag, String key, Double defValue) {
        super(flag, key, defValue, true, null);
    }

    @Override
    public final Object zza(Object obj) {
        // A Double is returned as is and a Float is widened. A String is parsed, and any other
        // type or unparsable text ends in null.
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        String flagName = super.zzb();
        String valueText = String.valueOf(obj);
        String.valueOf(flagName).length();
        valueText.length();
        return null;
    }
}
