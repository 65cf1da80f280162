/*
 * Version lookup handed to DynamiteModule: zza returns DynamiteModule.getLocalVersion for the
 * module name, and zzb forwards to DynamiteModule.zza, which may throw LoadingException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersions implements DynamiteModule.VersionPolicy.IVersions {
    @Override
    public final int zza(Context context, String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }

    @Override
    public final int zzb(Context context, String str, boolean z) throws DynamiteModule.LoadingException {
        return DynamiteModule.zza(context, str, z);
    }
}
