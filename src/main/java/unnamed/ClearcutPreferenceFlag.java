/*
 * Subclass of zzae built with three null arguments whose two overrides throw NoSuchMethodError
 * whenever called, so no preference or string value is ever produced.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.clearcut.zzae;

public final class ClearcutPreferenceFlag extends zzae {
    protected ClearcutPreferenceFlag() {
        super(null,null,null);
    }

    @Override
    public final Object zza(SharedPreferences preferences) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object zzb(String str) {
        throw new NoSuchMethodError();
    }
}
