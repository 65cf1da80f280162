/*
 * Handles uncaught thread exceptions by passing the session name and the throwable to a logging
 * chain reached through the owner.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfo;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String sessionName;
    public final zzfo owner;

    public ExceptionLogger(zzfo owner, String sessionName) {
        this.owner = owner;
        // A null session name throws here, so the handler is never built without one.
        Preconditions.checkNotNull(sessionName);
        this.sessionName = sessionName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        // Synchronized, so exceptions from several threads are reported one at a time.
        this.owner.zzq().zze().zza(this.sessionName, th);
    }
}
