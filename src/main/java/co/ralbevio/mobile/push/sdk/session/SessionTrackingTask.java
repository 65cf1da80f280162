package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

import java.util.Date;

/**
 * Records the last app session (start time and duration) once the app has stayed in the
 * background for the session tracking interval. While a session is open, or the pause is
 * shorter than the interval, the run fails and is tried again after the interval.
 */
public class SessionTrackingTask implements MceSdkOneTimeJob {
    private static final SessionTrackingTask INSTANCE = new SessionTrackingTask();

    public static SessionTrackingTask getInstance() {
        return INSTANCE;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return new long[]{SdkPreferences.getSessionTrackingInterval(context)};
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        long start = Preferences.getLong(context, MceSdk.SESSION_START, 0L);
        long end = Preferences.getLong(context, MceSdk.SESSION_END, 0L);
        if (start == 0 || end <= start
                || System.currentTimeMillis() - end < SdkPreferences.getSessionTrackingInterval(context)) {
            return false;
        }
        SdkPreferences.setSessionStarTime(context, new Date(start));
        SdkPreferences.setSessionDuration(context, end - start);
        return true;
    }
}
