/*
 * Completes the given TaskCompleter through the holder's connection when a split install starts or
 * is cancelled, then logs the session id at debug level.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class InstallStateCallback extends SplitInstallCallbackStub {
    public final TaskCompleter callback;
    public final PackageInfoHolder manager;

    public InstallStateCallback(PackageInfoHolder manager, TaskCompleter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onStartInstall(int sessionId, Bundle params) throws RemoteException {
        // Start and cancel are handled identically, and the Bundle params are not read.
        manager.connection.finishTask(this.callback);
        PackageInfoHolder.logger.d("onStartInstall(%d)", sessionId);
    }

    @Override
    public void onCancelInstall(int sessionId, Bundle params) throws RemoteException {
        manager.connection.finishTask(this.callback);
        PackageInfoHolder.logger.d("onCancelInstall(%d)", sessionId);
    }
}
