/*
 * Sends queued events on an alarm. scheduleAlarms sets an inexact, repeating, elapsed-realtime
 * wakeup at the events interval, and each trigger flushes the queued events client. getJobClass
 * names EventsTask as the job used in place of this alarm on the job path.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Map;

/**
 * Alarm-started service that sends the queued events every events interval; from Android O on
 * the scheduler runs EventsTask instead.
 */
public class EventsAlarmListener extends WakefulAlarmListener {

    public EventsAlarmListener() {
        super(EventsAlarmListener.class.getName());
    }

    @Override
    public Class getJobClass(Context context) {
        return EventsTask.class;
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extras) {
        MceSdk.getQueuedEventsClient().flush(context);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean force) {
        long interval = SdkPreferences.getEventsInterval(context);
        // With force the first alarm fires at once; otherwise it fires after one interval. For an
        // interval of 60000 that is not forced, the first alarm is at now + 60000 and the next
        // ones come about every 60000 ms. Because the alarm is inexact, the system may shift the
        // times.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + (force ? 0 : interval), interval, pendingIntent);
    }
}
