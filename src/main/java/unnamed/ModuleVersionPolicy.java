/*
 * Dynamite module version policy that reads two versions through the supplied IVersions, stores
 * them as localVersion and remoteVersion, and sets selection from how they compare. The result
 * object is created, filled and returned in one call, with no state kept between calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName,
            DynamiteModule.VersionPolicy.IVersions remoteVersions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = remoteVersions.zza(context, moduleName);
        selectionResult.remoteVersion = remoteVersions.zzb(context, moduleName, true);
        int localVersion = selectionResult.localVersion;
        // Worked cases: local 0 and remote 0 gives selection 0 at once; local 0 and remote 5 falls
        // through and gives 1; local 3 and remote 5 gives 1; local 7 and remote 5 gives -1.
        if (localVersion == 0) {
            if (selectionResult.remoteVersion == 0) {
                selectionResult.selection = 0;
                return selectionResult;
            } else {
                localVersion = 0;
            }
        }
        // The test is >=, so equal versions also give selection 1.
        if (selectionResult.remoteVersion >= localVersion) {
            selectionResult.selection = 1;
        } else {
            selectionResult.selection = -1;
        }
        return selectionResult;
    }
}
