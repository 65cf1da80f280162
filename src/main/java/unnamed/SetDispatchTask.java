/*
 * Runs Dispatcher2.dispatchPending for one owner and one set of keys; any Exception it throws is
 * discarded, so only Errors escape run.
 */
package unnamed;

import java.util.Set;

public final class SetDispatchTask implements Runnable {
    public final Dispatcher2 owner;
    public final Set pendingKeys;

    public SetDispatchTask(Dispatcher2 owner, Set pendingKeys) {
        this.owner = owner;
        this.pendingKeys = pendingKeys;
    }

    @Override
    public final void run() {
        try {
            Dispatcher2.dispatchPending(owner, this.pendingKeys);
        } catch (Exception ignored) {
        }

    }

}
