/*
 * Chooses how a Dynamite module is loaded by looking only at the remote version that the versions
 * source reports for the module ID.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The reported remote version is kept on the result, and selection becomes 0 when it is 0
        // and 1 otherwise; no local version is queried.
        if ((result.remoteVersion = versions.zzb(context, moduleId, false)) == 0) {
            result.selection = 0;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
