/*
 * Runs one guarded pass that loads every stored transport record from the EventStore. Each record
 * is handed to the EventScheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PendingItemsScheduler {
    public final Executor executor;
    public final EventStore store;
    public final EventScheduler scheduler;
    public final ExecutionGuard guard;

    @Inject
    public PendingItemsScheduler(
            Executor executor,
            EventStore store,
            EventScheduler scheduler,
            ExecutionGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    /**
     * Kick off all pending requests that have not been triggered yet.
     */
    public void scheduleAll() {
        guard.runGuarded(
                () -> {
                    // Loading and scheduling both happen inside the guarded callable. Each
                    // returned record is scheduled with the same argument 1, with no check for
                    // earlier scheduling.
                    for (EventRecord event : store.loadAllTransports()) {
                        scheduler.schedule(event, 1);
                    }
                    return null; // Void
                });
    }
}
