/*
 * TimerTask that, when its Timer runs it, calls onTimerFired on the owner given at construction.
 */
package unnamed;

import java.util.TimerTask;

public final class OwnerTimerTask extends TimerTask {
    public final TimerTaskOwner owner;

    public OwnerTimerTask(TimerTaskOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.onTimerFired();
    }
}
