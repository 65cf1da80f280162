/*
 * Forwards an activity-destroyed event: the constructor captures the callbacks holder and the
 * activity, and a() wraps the activity with ObjectWrapper and hands it, together with the
 * inherited value e, to onActivityDestroyed on the object zzag.zzc returns.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class ActivityDestroyedCall extends zzag.b {

    public final zzag.c callbacks;
    public final Activity activity;

    public ActivityDestroyedCall(zzag.c callbacks, Activity activity) {
        // Calls the superclass constructor on the enclosing zzag instance that the callbacks
        // object holds, passing true.
        callbacks.this$0.super(true);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(callbacks.this$0).onActivityDestroyed(ObjectWrapper.wrap(this.activity), this.e);
    }
}
