/*
 * Binder interface with four callbacks for install start, cancel, module lists and status, each
 * taking Bundles or a List and able to throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallCallback extends IInterface {
    void onCancelInstall(Bundle bundle, Bundle otherBundle) throws RemoteException;

    void onModules(List list) throws RemoteException;

    void onStartInstall(Bundle bundle, Bundle otherBundle) throws RemoteException;

    void onStatus(Bundle bundle) throws RemoteException;
}
