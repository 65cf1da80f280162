package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * A service started by an alarm of {@link AlarmScheduler}: it runs onWakefulTrigger off the main
 * thread with the intent's string extras. Where the OS no longer lets alarms start services, the
 * scheduler runs the listener's job class instead (getJobClass).
 */
public abstract class WakefulAlarmListener extends IntentService {
    public static final String LAST_TRIGGER_KEY_PREFIX = "lastAlarmTrigger.";

    public WakefulAlarmListener(String name) {
        super(name);
    }

    public abstract void onWakefulTrigger(Context context, Map<String, String> extras);

    public abstract void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean force);

    /** The job run in place of the alarm, or null when the listener has none. */
    public Class getJobClass(Context context) {
        return null;
    }

    /** How long the last run may be ago before ensureAlive schedules again; -1 for no limit. */
    public long getMaxAge(Context context) {
        return -1;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Map<String, String> extras = new HashMap<>();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                extras.put(key, value != null ? value.toString() : null);
            }
        }
        Preferences.setLong(this, LAST_TRIGGER_KEY_PREFIX + getClass().getName(), System.currentTimeMillis());
        try {
            onWakefulTrigger(getApplicationContext(), extras);
        } catch (Throwable t) {
            Logger.e(getClass().getSimpleName(), "Alarm listener failed", t, "Task");
        }
    }
}
