/*
 * Sends one chunk notice through a bound service. execute builds a chunk bundle and an options
 * bundle with DownloadManager2's helpers and passes them, with a BasicSubscriberTask that wraps
 * the result callback, to the service binder under the owner's package name.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkNotifyTask extends ExceptionForwardingTask {
    public final DownloadManager2 owner;
    public final int chunkIndex;
    public final String chunkKey;
    public final String chunkName;
    public final int chunkSize;
    public final TaskCompleter callback;

    public ChunkNotifyTask(DownloadManager2 manager, TaskCompleter completer, int index, String key, String name, int size, TaskCompleter resultCallback) {
        super(completer);
        this.owner = manager;
        this.chunkIndex = index;
        this.chunkKey = key;
        this.chunkName = name;
        this.chunkSize = size;
        this.callback = resultCallback;
    }

    @Override
    public final void execute() {
        try {
            ((ServiceRequestCallbackInterface) owner.serviceConnection.serviceBinder).requestActionWithExtras(owner.packageName, DownloadManager2.createChunkBundle(chunkIndex, chunkKey, chunkName, chunkSize), DownloadManager2.createOptionsBundle(), new BasicSubscriberTask(owner, callback));
        } catch (RemoteException e) {
            // A RemoteException is only logged and is not rethrown, so the caller gets no failure
            // signal from execute on that path.
            DownloadManager2.logger.error(e, "notifyChunkTransferred");
        }
    }
}
