/*
 * Shared failure callback that formats each exception into a fixed sync-failure message and passes
 * it to ug6.zza.e.
 */
package unnamed;

public final class AssetPackSyncFailureListener implements FailureCallback {
    public static final AssetPackSyncFailureListener instance = new AssetPackSyncFailureListener();

    @Override // unnamed.FailureCallback
    public final void onFailure(Exception e) {
        ug6.zza.e(String.format("Could not sync active asset packs. %s", e));
    }
}
