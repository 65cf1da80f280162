/*
 * Install-state callback that, after the base handling, also reports the result code through the
 * inherited callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SessionResultReceiver extends InstallStateCallback {

  public SessionResultReceiver(PackageInfoHolder paramPackageInfoHolder, TaskCompleter paramTaskCompleter) {
    super(paramPackageInfoHolder, paramTaskCompleter);
  }

  @Override
  public final void onResult(int paramInt, Bundle paramBundle) throws RemoteException {
    // The base handling runs first, so the code is reported only if it returns without throwing.
    super.onResult(paramInt, paramBundle);
    callback.reportResult(paramInt);
  }
}
