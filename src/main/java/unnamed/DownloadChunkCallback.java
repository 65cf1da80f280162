/*
 * Chunk callback that passes its download manager and completer unchanged to the base class.
 */
package unnamed;

public final class DownloadChunkCallback
        extends BaseChunkCallback {

    public DownloadChunkCallback(DownloadManager2 bfDownloadManager, TaskCompleter taskCompleter) {
        super(bfDownloadManager, taskCompleter);
    }

}
