/*
 * Defers an activity-paused report: a() wraps the stored Activity and forwards it to
 * onActivityPaused on the object that zzag.zzc returns for the enclosing instance.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class ActivityPausedTask
  extends zzag.b
{
  public final zzag.c lifecycleCallbacks;
  public final Activity activity;

  public ActivityPausedTask(zzag.c lifecycleCallbacks, Activity activity)
  {
    // The inner superclass takes its outer instance from the object that encloses
    // lifecycleCallbacks.
    lifecycleCallbacks.this$0.super(true);
    this.lifecycleCallbacks = lifecycleCallbacks;
    this.activity = activity;
  }
  
  @Override
  public final void a()
    throws RemoteException
  {
    zzag.zzc(this.lifecycleCallbacks.this$0).onActivityPaused(ObjectWrapper.wrap(this.activity), this.e);
  }
}
