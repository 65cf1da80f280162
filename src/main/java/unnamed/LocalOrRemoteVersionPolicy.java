/*
 * Chooses between a local and a remote copy of a Dynamite module by comparing their versions. The
 * selection is -1 when the local version is at least the remote one, 1 when the remote is strictly
 * newer, and 0 when both report 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalOrRemoteVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions iVersions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = iVersions.zza(context, moduleId);
        int remoteVersion = iVersions.zzb(context, moduleId, true);
        selectionResult.remoteVersion = remoteVersion;
        int localVersion = selectionResult.localVersion;
        // For example, local 0 and remote 5 give 1; local 4 and remote 4 give -1, as do local 4
        // and remote 2.
        if (localVersion == 0 && remoteVersion == 0) {
            selectionResult.selection = 0;
        } else if (localVersion >= remoteVersion) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
