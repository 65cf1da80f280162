package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

import unnamed.JsonArray;
import unnamed.WrappedException2;

/**
 * Schedules {@link WakefulAlarmListener}s: through the alarm manager (the alarm starts the listener
 * service), or, from Android O on where background service starts are refused, through the
 * listener's job class. Scheduled listeners are remembered (SdkPreferences listeners list) so that
 * ensureAlive can schedule them again after they were lost.
 */
public class AlarmScheduler {
    public static final String TAG = "AlarmScheduler";

    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private JsonArray getListeners() {
        String stored = SdkPreferences.getListenersList(context);
        try {
            return stored != null ? new JsonArray(stored) : new JsonArray();
        } catch (WrappedException2 e) {
            return new JsonArray();
        }
    }

    private synchronized void remember(String className, boolean add) {
        JsonArray listeners = getListeners();
        JsonArray updated = new JsonArray();
        for (int i = 0; i < listeners.length(); i++) {
            String name = listeners.optString(i, null);
            if (name != null && !name.equals(className)) {
                updated.put(name);
            }
        }
        if (add) {
            updated.put(className);
        }
        SdkPreferences.setListenersList(context, updated.toString());
    }

    private PendingIntent pendingIntent(WakefulAlarmListener listener, int flags) {
        Intent intent = new Intent(context, listener.getClass());
        return PendingIntent.getService(context, listener.getClass().getName().hashCode(), intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    private Object jobFor(WakefulAlarmListener listener) {
        Class jobClass = listener.getJobClass(context);
        if (jobClass == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        try {
            return jobClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.e(TAG, "Cannot create job " + jobClass.getName(), e, "Task");
            return null;
        }
    }

    /** Schedules the listener; force asks for a run now instead of after its interval. */
    public void schedule(WakefulAlarmListener listener, boolean force) {
        remember(listener.getClass().getName(), true);
        Object job = jobFor(listener);
        if (job instanceof MceSdkOneTimeJob) {
            MceJobManager.scheduleOneTimeJob(context, (MceSdkOneTimeJob) job, null);
        } else if (job instanceof MceSdkRepeatingJob) {
            MceJobManager.scheduleRepeatingJob(context, (MceSdkRepeatingJob) job, null, force);
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            listener.scheduleAlarms(context, alarmManager, pendingIntent(listener, PendingIntent.FLAG_UPDATE_CURRENT), force);
        }
    }

    public void cancel(Context context, WakefulAlarmListener listener) {
        remember(listener.getClass().getName(), false);
        PendingIntent pending = pendingIntent(listener, PendingIntent.FLAG_NO_CREATE);
        if (pending != null) {
            ((AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
            pending.cancel();
        }
        Class jobClass = listener.getJobClass(this.context);
        if (jobClass != null) {
            MceJobManager.cancel(this.context, jobClass);
        }
    }

    /**
     * Schedules again every remembered listener whose alarm is gone or whose last run is older
     * than its max age (all of them when force is set), and restarts overdue jobs.
     */
    public void ensureAlive(boolean force) {
        JsonArray listeners = getListeners();
        for (int i = 0; i < listeners.length(); i++) {
            String name = listeners.optString(i, null);
            if (name == null) {
                continue;
            }
            try {
                WakefulAlarmListener listener = (WakefulAlarmListener) Class.forName(name).getDeclaredConstructor().newInstance();
                long maxAge = listener.getMaxAge(context);
                long lastRun = Preferences.getLong(context, WakefulAlarmListener.LAST_TRIGGER_KEY_PREFIX + name, 0);
                boolean stale = maxAge > 0 && System.currentTimeMillis() - lastRun > maxAge;
                boolean lost = jobFor(listener) == null && pendingIntent(listener, PendingIntent.FLAG_NO_CREATE) == null;
                if (force || stale || lost) {
                    Logger.d(TAG, "Rescheduling " + name, "Task");
                    schedule(listener, false);
                }
            } catch (ReflectiveOperationException | ClassCastException e) {
                Logger.e(TAG, "Dropping unknown listener " + name, e, "Task");
                remember(name, false);
            }
        }
        MceJobManager.validateJobs(context);
    }
}
