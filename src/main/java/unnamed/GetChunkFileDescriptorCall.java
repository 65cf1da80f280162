/*
 * On execute, sends a chunk request to the owner's remote service. The request carries a bundle
 * built from the session id, file id, file name and chunk index, an options bundle, and a
 * ChunkDescriptorCallback that receives the reply. On a RemoteException, the four values are
 * passed to DownloadManager2.zza.b, and the exception is handed to callback wrapped in a
 * RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class GetChunkFileDescriptorCall extends ExceptionForwardingTask {
   public final DownloadManager2 owner;
   public final String fileId;
   public final String fileName;
   public final int chunkIndex;
   public final TaskCompleter callback;
   public final int sessionId;

   public GetChunkFileDescriptorCall(DownloadManager2 owner, TaskCompleter task, int sessionId, String fileId, String fileName, int chunkIndex, TaskCompleter callback) {
      // task goes to the ExceptionForwardingTask base, while callback is kept here; both are
      // TaskCompleter instances and need not be the same one.
      super(task);
      this.owner = owner;
      this.sessionId = sessionId;
      this.fileId = fileId;
      this.fileName = fileName;
      this.chunkIndex = chunkIndex;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      try {
         ((ServiceRequestCallbackInterface)this.owner.zzf.zzo).requestAction(this.owner.zzc, DownloadManager2.buildChunkBundle(this.sessionId, this.fileId, this.fileName, this.chunkIndex), DownloadManager2.buildOptionsBundle(), new ChunkDescriptorCallback(this.owner, this.callback));
      } catch (RemoteException ex) {
         DownloadManager2.zza.b("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.fileId, this.fileName, this.chunkIndex, this.sessionId);
         this.callback.trySetException(new RuntimeException(ex));
      }

   }
}
