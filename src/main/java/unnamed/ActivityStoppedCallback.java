/*
 * Forwards an activity-stopped event: when run, a() wraps the stored activity in an ObjectWrapper
 * and passes it, with the inherited field e, to onActivityStopped on the object zzag.zzc returns
 * for the listener's outer instance.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class ActivityStoppedCallback extends zzag.b {
    public final zzag.c listener;

    public ActivityStoppedCallback(zzag.c listener, Activity activity) {
        listener.this$0.super(true);
        this.listener = listener;
        this.activity = activity;
    }

    public final Activity activity;

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(this.listener.this$0).onActivityStopped(ObjectWrapper.wrap(this.activity), this.e);
    }
}
