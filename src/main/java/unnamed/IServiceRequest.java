/*
 * IInterface with one remote call that takes a String, a Bundle and an IServiceCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceRequest extends IInterface {
    void sendRequest(String INSTANCE_ID_SCOPE, Bundle attempt, IServiceCallback appSignatureHelper) throws RemoteException;
}
