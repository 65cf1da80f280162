/*
 * Version lookup for a dynamite module policy: zza reports the fixed version given to the
 * constructor and zzb reports zero, both ignoring the context and name.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class FixedVersions implements DynamiteModule.VersionPolicy.IVersions {
    public final int version;

    public FixedVersions(int version) {
        this.version = version;
    }

    @Override
    public final int zza(Context context, String str) {
        return this.version;
    }

    @Override
    public final int zzb(Context context, String str, boolean z) {
        return 0;
    }
}
