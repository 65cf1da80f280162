/*
 * Defers a minimum-session-duration setting: a() passes the stored value to
 * setMinimumSessionDuration on the object that zzag.zzc returns for the given measurement object.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class MinimumSessionDurationTask
  extends zzag.b
{
  public final zzag measurement;
  public final long minimumSessionDuration;

  public MinimumSessionDurationTask(zzag measurement, long minimumSessionDuration)
  {
    // The inner superclass's outer instance is the measurement object itself.
    measurement.super(true);
    this.measurement = measurement;
    this.minimumSessionDuration = minimumSessionDuration;
  }
  
  @Override
  public final void a()
    throws RemoteException
  {
    zzag.zzc(this.measurement).setMinimumSessionDuration(this.minimumSessionDuration);
  }
}
