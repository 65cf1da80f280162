/*
 * Binder interface for remote calls. Each call names a service or action, passes its request data
 * in Bundles (or in a List for the batched call) and reports back through a SplitInstallCallback.
 * Every method can throw RemoteException when the binder call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ServiceRequestCallbackInterface extends IInterface {
   void requestAction(String serviceName, Bundle metadata, Bundle security, SplitInstallCallback callback) throws RemoteException;

   /**
    * requestBodies is a raw List, so its element type is not checked at compile time.
    */
   void requestActionList(String serviceName, List requestBodies, Bundle metadata, SplitInstallCallback callback) throws RemoteException;

   void requestActionWithExtras(String serviceName, Bundle extras, Bundle metadata, SplitInstallCallback callback) throws RemoteException;

   void requestActionWithCallback(String serviceName, Bundle requestBody, SplitInstallCallback callback) throws RemoteException;

   void requestActionWithOptions(String serviceName, Bundle requestBody, Bundle options, SplitInstallCallback callback) throws RemoteException;

   void requestActionWithBundles(String serviceName, Bundle requestBody, Bundle metadata, SplitInstallCallback callback) throws RemoteException;

   void requestSimpleAction(String action, Bundle data, SplitInstallCallback callback) throws RemoteException;
}
