/*
 * Runnable that hands three lists and a timestamp back to its manager, choosing one of three
 * paths.
 */
package unnamed;

import java.util.List;

public final class ResultNotifyTask implements Runnable {
    public final Config2 manager;
    public final List events;
    public final List errors;
    public final List pending;
    public final long timestamp;

    @Override
    public final void run() {
        // Checked first: once the manager is closed, status 6 with code -6 is reported and none of
        // the lists are used.
        if (this.manager.closed.get()) {
            this.manager.reportStatus(6, -6, null, null, null, null, null);
        } else if (((ServiceProvider) this.manager.serviceProvider).get() != null) {
            // With a service available, the full batch goes to process with false as the last
            // flag; otherwise processLocally gets only errors and pending.
            this.manager.process(this.events, this.errors, this.pending, this.timestamp, false);
        } else {
            this.manager.processLocally(this.errors, this.pending, this.timestamp);
        }
    }

    public ResultNotifyTask(Config2 manager2, List list, List list2, List list3, long j) {
        this.manager = manager2;
        this.events = list;
        this.errors = list2;
        this.pending = list3;
        this.timestamp = j;
    }
}
