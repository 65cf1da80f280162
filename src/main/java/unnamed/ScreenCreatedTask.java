/*
 * Work item that forwards an activity-created event to the measurement service, passing on only
 * the screen service entry of the saved state. owner gives access to the outer zzag instance,
 * which is used both to build this task and, in a(), to reach the service.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class ScreenCreatedTask extends zzag.b {
    public final zzag.c owner;
    public final Bundle savedState;
    public final Activity activity;

    public ScreenCreatedTask(zzag.c owner, Bundle savedInstanceState, Activity activity) {
        // Qualified superclass constructor call: zzag.b is an inner class, so its enclosing
        // instance is the zzag reached through owner, and true is passed to that constructor.
        owner.this$0.super(true);
        this.owner = owner;
        this.savedState = savedInstanceState;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        // With no saved state, null is forwarded. Otherwise a new bundle holds at most the screen
        // service entry, and only when that entry is itself a Bundle, so every other saved key is
        // dropped.
        Bundle bundle = null;
        if (savedState != null) {
            bundle = new Bundle();
            if (savedState.containsKey("com.google.app_measurement.screen_service")) {
                Object objectParcelable =
                        savedState.get("com.google.app_measurement.screen_service");
                if (objectParcelable instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service",
                            (Bundle) objectParcelable);
                }
            }
        }
        zzag.zzc(owner.this$0).onActivityCreated(ObjectWrapper.wrap(activity), bundle, e);
    }
}
