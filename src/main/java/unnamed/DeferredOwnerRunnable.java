/*
 * Runs a bundle task on the owner's core data and, when it reports success, notifies a callback
 * and the service.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredOwnerRunnable implements Runnable {
    public final DeferredOwner owner;
    public final Bundle bundle;
    public final DeferredCallback callback;

    public DeferredOwnerRunnable(DeferredOwner owner, Bundle bundle, DeferredCallback callback) {
        this.owner = owner;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final DeferredOwner owner = this.owner;
        final Bundle bundle = this.bundle;
        final DeferredCallback callback = this.callback;
        CoreData coreData = owner.coreData;
        // The task's result is cast to Boolean and unboxed; when it is false nothing else happens.
        if (((Boolean) coreData.runTask(new BundleTask(coreData, bundle))).booleanValue()) {
            // The callback is queued on the owner's handler while onSuccess below runs at once on
            // the current thread, so onSuccess may run before the callback.
            owner.handler.post(() -> owner.notifyCallback(callback));
            ((ServiceCallback) owner.serviceProvider.get()).onSuccess();
        }
    }
}
