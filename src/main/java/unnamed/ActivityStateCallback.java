/*
 * Runs one deferred call: it hands the activity, wrapped with ObjectWrapper, and the stored remote
 * callback to onActivitySaveInstanceState on the object that zzag.zzc returns for the owner's
 * enclosing instance.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class ActivityStateCallback extends zzag.b {

  public ActivityStateCallback(final zzag.c owner, Activity activity, zzt remoteCallback) {
    // An inner superclass needs an enclosing instance, so the base is built against the owner's
    // enclosing object with the qualified super call.
    owner.this$0.super(true);
    this.owner = owner;
    this.activity = activity;
    this.remoteCallback = remoteCallback;
  }

  @Override
  public final void a() throws RemoteException {
    zzag.zzc(owner.this$0).onActivitySaveInstanceState(ObjectWrapper.wrap(activity), remoteCallback, e);
  }
  public final Activity activity;
  public final zzag.c owner;
  public final zzt remoteCallback;
}
