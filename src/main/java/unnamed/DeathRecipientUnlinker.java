/*
 * Detaches the owner's death recipient from its service binder, then clears the service reference
 * and marks it unbound.
 */
package unnamed;

public final class DeathRecipientUnlinker extends InstallTask {
    public final ServiceConnectionImpl holder;

    public DeathRecipientUnlinker(ServiceConnectionImpl holder) {
        this.holder = holder;
    }

    @Override
    public final void execute() {
        RemoteServiceManager owner = holder.owner;
        owner.logger.log("unlinkToDeath");
        owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
        // The service is cleared only after unlinkToDeath, which still needs the binder.
        holder.owner.service = null;
        holder.owner.bound = false;
    }
}
