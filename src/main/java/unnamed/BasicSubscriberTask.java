package unnamed;

/**
 * Adds no behaviour; the base chunk callback does all the work with the given owner and
 * subscriber.
 */
public final class BasicSubscriberTask extends BaseChunkCallback {
    /**
     * @param owner    the {@link DownloadManager2} instance
     */
    public BasicSubscriberTask(DownloadManager2 owner, TaskCompleter subscriber) {
        super(owner, subscriber);
    }
}
