/*
 * Runs the inherited zzb handling first, then sets a null result on the inherited callback, so
 * anything waiting on it resumes only after the parent's handling has finished.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class BundleResultCallback extends InstallStateCallback {

    public BundleResultCallback(PackageInfoHolder holder, TaskCompleter completer) {
        super(holder, completer);
    }

    @Override
    public final void zzb(int status, Bundle data) throws RemoteException {
        super.zzb(status, data);
        this.callback.trySetResult(null);
    }
}
