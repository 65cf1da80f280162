/*
 * Task whose a() override passes the stored session timeout to setSessionTimeoutDuration on the
 * object zzag.zzc returns for the owner.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class SetSessionTimeoutCallback extends zzag.b {
    public final zzag owner;
    public final long sessionTimeout;

    public SetSessionTimeoutCallback(zzag owner, long sessionTimeout){
        // Written as owner.super(true) because the superclass is an inner class of zzag and needs
        // an enclosing instance.
        owner.super(true);
        this.owner = owner;
        this.sessionTimeout = sessionTimeout;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.owner).setSessionTimeoutDuration(this.sessionTimeout);
    }
}
