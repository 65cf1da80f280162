/*
 * Forwards batch listener events to static handlers on Config2, always passing the manager and the
 * lists captured at construction. A start hands over the pending and failed lists with the delay,
 * progress hands over only the count, and completion also hands over the retry list. The
 * completion handler runs only if the complete flag was false at construction.
 */
package unnamed;

import java.util.List;

public final class BatchCallbacks implements BatchListener {
    public final Config2 manager;
    public final List pendingItems;
    public final List failedItems;
    public final long delayMillis;
    public final boolean complete;
    public final List retryItems;

    public BatchCallbacks(Config2 manager, List pendingItems, List failedItems, long delayMillis, boolean complete, List retryItems) {
        this.manager = manager;
        this.pendingItems = pendingItems;
        this.failedItems = failedItems;
        this.delayMillis = delayMillis;
        this.complete = complete;
        this.retryItems = retryItems;
    }

    @Override
    public final void onBatchStarted() {
        Config2.handleBatchStart(this.manager, this.pendingItems, this.failedItems, this.delayMillis);
    }

    @Override
    public final void onBatchProgress(int i) {
        Config2.handleBatchProgress(this.manager, i);
    }

    @Override
    public final void onBatchCompleted() {
        // The flag is fixed when the object is built, so a listener created with complete set to
        // true ignores every completion event.
        if (!this.complete) {
            Config2.handleBatchCompletion(this.manager, this.retryItems, this.pendingItems, this.failedItems, this.delayMillis);
        }
    }
}
