/*
 * Tells a remote service that a module finished, sending a bundle with the session id and module
 * name plus an options bundle. The reply is routed to a callback built from the manager, the
 * second listener, session id, module name and status. A RemoteException from the call is logged
 * under notifyModuleCompleted and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyModuleCompletedTask extends ExceptionForwardingTask {
  public final int sessionId;
  public final String moduleName;
  public final int status;
  public final TaskCompleter listener2;
  public final DownloadManager2 manager;

  public NotifyModuleCompletedTask(DownloadManager2 manager, TaskCompleter listener, int sessionId, String moduleName, TaskCompleter listener2, int status) {
    super(listener);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.listener2 = listener2;
    this.status = status;
  }

  @Override
  public final void execute() {
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      bundle.putString("module_name", this.moduleName);
      ((ServiceRequestCallbackInterface) this.manager.zzf.zzo).requestActionWithBundles(this.manager.zzc, bundle, DownloadManager2.createOptionsBundle(), new ModuleNotifyRetryCallback(this.manager, this.listener2, this.sessionId, this.moduleName, this.status));

      return;
    } catch (RemoteException e) {
      DownloadManager2.zza.error(e, "notifyModuleCompleted");
    }
  }
}
