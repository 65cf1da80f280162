/*
 * Callback contract for a remote binder peer that receives integer-coded events and results, each
 * carrying a Bundle payload.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback2 extends IInterface {
    void onEvent(int code, Bundle bundle) throws RemoteException;

    void onResult(int code, Bundle bundle) throws RemoteException;
}
