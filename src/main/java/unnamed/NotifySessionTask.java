/*
 * Asks the connected remote service to act on one session. It builds a Bundle holding session_id,
 * then calls requestActionWithOptions with the manager's package name and default options. The
 * reply goes to callback through a DelegatingTcAdapter, and the listener is handed to the
 * superclass.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionTask extends ExceptionForwardingTask
{
   public final DownloadManager2 manager;
   public final int sessionId;
   public final TaskCompleter callback;

   public NotifySessionTask(DownloadManager2 manager, TaskCompleter listener, int sessionId, TaskCompleter callback)
   {
      super(listener);
      this.manager = manager;
      this.sessionId = sessionId;
      this.callback = callback;
   }

   @Override
   public final void execute()
   {
      try
      {
         // The cast expects the manager's service connection to already hold a service of this
         // interface type.
         ServiceRequestCallbackInterface requestCallbackInterface = (ServiceRequestCallbackInterface) manager.serviceConnection.service;
         String packageName = manager.packageName;
         int sessionId = this.sessionId;
         Bundle requestBundle = new Bundle();
         requestBundle.putInt("session_id", sessionId);
         requestCallbackInterface.requestActionWithOptions(packageName, requestBundle, DownloadManager2.defaultOptions(), new DelegatingTcAdapter(manager, callback));

      }
      catch (RemoteException e)
      {
         // A RemoteException is logged and not rethrown, so this call does not pass the failure to
         // callback.
         DownloadManager2.logger.error(e, "notifySessionFailed");
      }
   }
}
