/*
 * Job form of sending events. One shared instance reads its interval from the SDK preferences on
 * every call, so a changed interval applies at the next scheduling. Each run flushes the queued
 * events and always reports success.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * Repeating task that sends the queued events to the push server every events interval.
 */
public class EventsTask implements MceSdkRepeatingJob {
    /**
     * Shared instance returned by getInstance. MceJobService still builds its own instance by
     * reflection through the no-argument constructor.
     */
    private static final EventsTask INSTANCE = new EventsTask();

    public static EventsTask getInstance() {
        return INSTANCE;
    }

    @Override
    public long getRepeatingInterval(Context context) {
        return SdkPreferences.getEventsInterval(context);
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        MceSdk.getQueuedEventsClient().flush(context);
        return true;
    }
}
