/*
 * Handles an uncaught exception by queuing a report task on the controller's background worker,
 * carrying the current time, the throwable, its thread and the settings. It then blocks until that
 * task finishes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public class CrashlyticsExceptionHandler implements CrashHandler.CrashListener {

    public final CrashController core;

    public CrashlyticsExceptionHandler(CrashController crashController) {
        this.core = crashController;
    }

    @Override
    public void onUncaughtException(@NonNull final SettingsProvider settings, @NonNull final Thread thread, @NonNull final Throwable ex) {
        final CrashController crashController = core;
        synchronized (crashController) {
            String message = "Crashlytics is handling uncaught exception \"" + ex + "\" from thread "
                    + thread.getName();
            Date date = new Date();
            Task storeUncaughtException = crashController.backgroundWorker.submitTask(new CrashReportTask(crashController, date, ex, thread, settings));
            try {
                // Any Exception raised while waiting is swallowed, so a failed or interrupted
                // report does not escape the handler.
                TaskUtils.await(storeUncaughtException);
            } catch (Exception e) {
            }
        }
    }
}
