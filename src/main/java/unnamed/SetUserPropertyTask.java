/*
 * Measurement task that, when run, sends one user property with origin, name, value and overwrite
 * flag to the service held by the given zzag instance.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzag;

public final class SetUserPropertyTask
  extends zzag.b
{
  public final zzag service;
  public final String origin;
  public final String name;
  public final Object value;
  public final boolean overwrite;

  public SetUserPropertyTask(zzag service, String origin, String name, Object value, boolean overwrite)
  {
    // zzag.b is an inner class, so its constructor needs the enclosing zzag instance, given
    // through this qualified super call.
    service.super(true);
    this.service = service;
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.overwrite = overwrite;
  }
  
  @Override
  public final void a()
    throws RemoteException
  {
    // The value is wrapped in an ObjectWrapper so that any object type can be passed through the
    // remote call.
    zzag.zzc(service).setUserProperty(origin, name, ObjectWrapper.wrap(value), overwrite, d);
  }
}
