/*
 * Cancels downloads for a list of keys by sending them as a request list to a remote download
 * service. The listener goes to the InstallTask base, and the callback is wrapped in a
 * RequestBridge for the reply.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends InstallTask {
   public final ChunkService service;
   public final List keys;
   public final ChunkListener callback;

   public CancelDownloadsTask(ChunkService service, ChunkListener listener, List keys, ChunkListener callback) {
      super(listener);
      this.service = service;
      this.keys = keys;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      ArrayList key = ChunkService.toRequestList(this.keys);

      try {
         ((RemoteDownloadService) this.service.connection.remoteService).requestActionList(this.service.packageName, key, ChunkService.defaultOptions(), new RequestBridge(this.service, this.callback));
      } catch (RemoteException e) {
         // A failed binder call is only logged with the keys and is not rethrown.
         ChunkService.logger.logError(e, "cancelDownloads(%s)", this.keys);
      }

   }
}
