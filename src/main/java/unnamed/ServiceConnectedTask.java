/*
 * Runs when a remote service connects. It stores on the owning connector the IInterface built from
 * the binder and registers the owner's death recipient. It then clears the binding flag and runs
 * and clears the tasks queued while binding.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public final class ServiceConnectedTask extends ExceptionForwardingTask {
    public final ServiceConnectionImpl holder;
    public final IBinder target;

    public ServiceConnectedTask(ServiceConnectionImpl holder, IBinder target) {
        super();
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void execute() {
        // The owner's interfaceFactory turns the raw binder into the service interface used by the
        // queued tasks.
        this.holder.owner.service = (IInterface) this.holder.owner.interfaceFactory.asInterface(this.target);
        RemoteServiceConnector owner = this.holder.owner;
        owner.logger.debug("linkToDeath");
        try {
            // A failed linkToDeath is only logged. binding is still cleared and the queued
            // tasks still run.
            owner.service.asBinder().linkToDeath(owner.deathRecipient, 0);
        } catch (RemoteException e) {
            owner.logger.error(e, "linkToDeath failed");
        }
        // binding is cleared before the queued tasks run, so they run with the owner already
        // marked as no longer binding.
        this.holder.owner.binding = false;
        // Tasks run in list order on the current thread. If one throws, the rest are skipped and
        // the list is not cleared.
        for (Runnable run : (List<Runnable>) this.holder.owner.pendingTasks) {
            run.run();
        }
        this.holder.owner.pendingTasks.clear();
    }
}
