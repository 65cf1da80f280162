/*
 * Holds an activity, a screen name and a screen class. When a() runs, it passes them, with the
 * activity wrapped by ObjectWrapper, to setCurrentScreen on the object from zzag.zzc(measurement).
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class SetCurrentScreenTask extends zzag.b {
    public final zzag measurement; // inner class reference

    public final String screenClass;
    public final Activity activity;
    public final String screenName;

    public SetCurrentScreenTask(zzag measurement, Activity activity, String screenName, String
            screenClass) {
        // The superclass is an inner class of zzag, so its constructor needs the enclosing
        // instance, supplied through measurement.super.
        measurement.super(true);
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.measurement = measurement;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.zzc(measurement).setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName,
                this.screenClass, this.d);
    }
}
