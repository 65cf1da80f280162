/*
 * Chooses between local and remote module versions for DynamiteModule. The value zza returns is
 * stored as localVersion. zzb then supplies remoteVersion, getting true only when the local value
 * is 0. Selection is 0 when both are 0, -1 when local is higher, and 1 otherwise; in
 * DynamiteModule, -1 picks local, 1 remote, and 0 none.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionSelectionPolicy2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId,
            DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versions.zza(context, moduleId);
        selectionResult.localVersion = localVersion;
        if (localVersion != 0) {
            selectionResult.remoteVersion = versions.zzb(context, moduleId, false);
        } else {
            selectionResult.remoteVersion = versions.zzb(context, moduleId, true);
        }
        int local = selectionResult.localVersion;
        int remote = selectionResult.remoteVersion;
        // Examples: local 0, remote 0 gives 0; local 3, remote 2 gives -1; local 2, remote 2 gives
        // 1, as does local 0, remote 4, so ties go to remote.
        if (local == 0) {
            if (remote == 0) {
                selectionResult.selection = 0;
                return selectionResult;
            }
        }
        if (remote < local) {
            selectionResult.selection = -1;
            return selectionResult;
        }
        selectionResult.selection = 1;
        return selectionResult;
    }
}
