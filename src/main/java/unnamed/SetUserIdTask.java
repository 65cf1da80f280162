/*
 * A task that belongs to a zzag instance. The constructor calls the enclosing instance's
 * superclass constructor with true, and running the task passes the user id to setUserId on the
 * object zzag.zzc returns.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class SetUserIdTask extends zzag.b {
    public final zzag service;
    public final String userId;

    public SetUserIdTask(zzag service, String userId) {
        service.super(true);
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(service).setUserId(userId, d);
    }
}
