/*
 * Reads a boolean flag for the key in zzds, either from SharedPreferences through zza or from a
 * text value through zzb. The constructor only passes the key and Boolean default on to zzae.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.clearcut.zzae;
import com.google.android.gms.internal.clearcut.zzao;
import com.google.android.gms.internal.clearcut.zzy;

public final class BooleanPreferenceFlag extends zzae {
    public BooleanPreferenceFlag(zzao zzao, String str, Boolean bool) {
        super(zzao, str, bool, null);
    }

    @Override
    public final Object zza(SharedPreferences sharedPreferences) {
        try {
            // A missing key reads as false. A stored value of another type throws
            // ClassCastException, which the catch turns into a null result.
            return Boolean.valueOf(sharedPreferences.getBoolean(this.zzds, false));
        } catch (ClassCastException e) {
            String str = String.valueOf(this.zzds);
            StringBuilder sb = new StringBuilder(str.length() + 47);
            sb.append("Invalid boolean value in SharedPreferences for ");
            sb.append(str);
            return null;
        }
    }

    @Override
    public final Object zzb(String str) {
        // Only a whole-string match counts: zzy.zzcr gives true, zzy.zzcs gives false, and any
        // other text gives null.
        if (zzy.zzcr.matcher(str).matches()) {
            return Boolean.valueOf(true);
        }
        if (zzy.zzcs.matcher(str).matches()) {
            return Boolean.valueOf(false);
        }
        String str2 = String.valueOf(this.zzds);
        str2.length();
        str.length();
        return null;
    }
}
