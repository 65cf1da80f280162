/*
 * Dynamite module version policy that prefers the local module: it asks for the local version
 * first and asks for the remote version only when the local one is 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalFirstVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleId);
        // A non-zero local version selects -1, a non-zero remote version selects 1; when both are
        // 0, selection keeps the SelectionResult default.
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = versions.zzb(context, moduleId, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }

        return result;
    }
}
