/*
 * Supplies a new TimeSource on each get call. It is built from whatever the three injected
 * suppliers return at that moment: the application context, a wall clock and a monotonic clock,
 * passed in that order. Nothing is cached, so every call builds a separate instance.
 */
package unnamed;

import android.content.Context;

public final class TimeSourceFactory implements Supplier2 {
  public final Supplier2<Context> applicationContextProvider;
  public final Supplier2<Clock> wallClockProvider;
  public final Supplier2<Clock> monotonicClockProvider;

  public TimeSourceFactory(Supplier2<Context> applicationContextProvider,
      Supplier2<Clock> wallClockProvider,
      Supplier2<Clock> monotonicClockProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.wallClockProvider = wallClockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
  }

  @Override
  public Object get() {
    return new TimeSource(applicationContextProvider.get(), wallClockProvider.get(), monotonicClockProvider.get());
  }
}
