package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

/**
 * Job form of the location sync alarm (used where jobs replace alarms).
 */
public class LocationSyncJob implements MceSdkOneTimeJob {

    @Override
    public long[] getBackoffPlan(Context context) {
        return new long[]{60000L, 5 * 60000L, 30 * 60000L};
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        LocationSyncAlarmListener.runLocationSync(context);
        return true;
    }
}
