package unnamed;

/**
 * Adds nothing to BaseChunkCallback and only passes both arguments to its constructor.
 */
public final class RequestBridge extends BaseChunkCallback {
  public RequestBridge(DownloadManager2 downloader, TaskCompleter completer) {
    super(downloader, completer);
  }
}
