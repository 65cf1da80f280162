/*
 * Runnable that, when run, wraps itself in a new DeferredCallbackTask and passes it to the owner's
 * service through zzp().zza. The delay and period are kept as public, mutable fields.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final ScheduledCancelHelper owner;
    public long delay;
    public long period;

    public DeferredCallback(ScheduledCancelHelper scheduledCancelHelper, long delay, long period) {
        this.owner = scheduledCancelHelper;
        this.delay = delay;
        this.period = period;
    }

    @Override
    public final void run() {
        this.owner.service.zzp().zza(new DeferredCallbackTask(this));
    }
}
