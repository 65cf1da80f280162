/*
 * Picks between the local and the remote copy of a Dynamite module by version. It reads the local
 * version first, then asks for the remote one, passing true as the flag only when there is no
 * local copy. Selection is 0 when neither copy exists, -1 when the local version is at least the
 * remote one, and 1 otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionSelectionPolicy implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions iVersions) throws DynamiteModule.LoadingException {
        int i = 0;
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = iVersions.zza(context, str);
        if (selectionResult.localVersion != 0) {
            // The flag passed to zzb depends on whether a local version was found, so the remote
            // lookup differs between the two cases.
            selectionResult.remoteVersion = iVersions.zzb(context, str, false);
        } else {
            selectionResult.remoteVersion = iVersions.zzb(context, str, true);
        }
        int i2 = selectionResult.localVersion;
        if (i2 == 0) {
            if (selectionResult.remoteVersion == 0) {
                selectionResult.selection = 0;
                return selectionResult;
            }
        } else {
            i = i2;
        }
        // local module unless the remote one is newer
        if (i >= selectionResult.remoteVersion) {
            // Local 5 against remote 5 picks local; local 0 against remote 3 compares 0 with 3,
            // which is lower, so the remote module is picked.
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
