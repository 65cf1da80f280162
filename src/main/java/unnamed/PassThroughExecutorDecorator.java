/*
 * Implements both zza overloads as identity functions, returning the given Runnable or Callable
 * unchanged and unwrapped.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzn;

import java.util.concurrent.Callable;

public final class PassThroughExecutorDecorator implements zzn {
  @Override
  public final Runnable zza(final Runnable runnable) {
    return runnable;
  }

  @Override
  public final <V> Callable<V> zza(Callable<V> callable) {
    return callable;
  }
}
