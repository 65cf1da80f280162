package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Default handler for uncaught exceptions: prints the stack trace, starts the given activity in a
 * fresh task with the trace in the "error" extra, and ends the process.
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Activity activity;
    public final Class<?> restartActivity;

    public CrashExceptionHandler(Activity activity, Class<?> restartActivity) {
        this.activity = activity;
        this.restartActivity = restartActivity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        System.err.println(stackTrace);

        Intent intent = new Intent(activity, restartActivity);
        intent.putExtra("error", stackTrace.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        Process.killProcess(Process.myPid());
    }
}
