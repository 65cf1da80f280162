package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * Repeating task that sends pending location events and syncs the reference area once the sync
 * interval has passed.
 */
public class LocationSyncTask implements MceSdkRepeatingJob {
    private static final LocationSyncTask INSTANCE = new LocationSyncTask();

    public static LocationSyncTask getInstance() {
        return INSTANCE;
    }

    @Override
    public long getRepeatingInterval(Context context) {
        return LocationPreferences.getSyncInterval(context);
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        LocationManager.verifyLocationTasks(context, false);
        return true;
    }
}
