/*
 * Runs a periodic location sync from a wakeful alarm. scheduleAlarms sets an inexact repeating
 * wakeup alarm at the stored sync interval, but only while locations are enabled. When the alarm
 * fires and the SDK is registered, onWakefulTrigger calls runLocationSync, starts the repeating
 * events task and cancels this alarm. runLocationSync does nothing until locations are enabled and
 * a channel id exists. It then starts the Bluetooth scanner only when tracked beacons exist and
 * the scanner preference is on, and it requests location updates either way.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.events.EventsTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Map;

public class LocationSyncAlarmListener extends WakefulAlarmListener implements SdkTags {
    public static final String TAG  = "@Location.@ServerSync.@AlarmListener";

    public LocationSyncAlarmListener() {
        super(LocationSyncAlarmListener.class.getName());
    }

    /**
     * The first log records the enable flag's value even when the method then returns without
     * doing any work.
     */
    public static void runLocationSync(final Context context)
    {
        Logger.v(TAG, "Location responsiveness service called [" +
                LocationPreferences.isEnableLocations(context) + "]", "Loc");

        if (LocationPreferences.isEnableLocations(context)) {

            Logger.v(TAG, "Location responsiveness service called", "Loc");

            // Without a channel id in the registration details, neither the scanner nor location
            // updates are started.
            if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null)
            {
                return;
            }

            if (LocationPreferences.isEnableLocations(context)) {
                Logger.v(TAG, "Locations are enabled. Initializing locations support", "Loc");
                final LocationPreferences.LocationsState locationsState =
                        LocationPreferences.getCurrentLocationsState(context);

                Logger.d(TAG, "@Location tracked beacons on start are: " +
                        locationsState.getTrackedBeaconsIds(), "Loc");

                // Both conditions are needed: an empty tracked-beacon set skips the scanner even
                // when the preference allows it.
                if (!locationsState.getTrackedBeaconsIds().isEmpty() &&
                        IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner", "Loc");
                    MceBluetoothScanner.startBluetoothScanner(context);
                } else {
                    Logger.v(TAG, "iBeacons not found.", "Loc");
                }
                // Location updates are requested on every pass that gets this far, whichever
                // beacon branch was taken.
                LocationRetrieveService.startLocationUpdates(context, false);

            } else {
                Logger.v(TAG, "Locations are disabled.", "Loc");
            }
        }
    }

    @Override
    public Class getJobClass(Context context) {
        return LocationSyncJob.class;
    }

    @Override
    public long getMaxAge(Context context) {
        // Returns the same stored interval that scheduleAlarms uses as the repeat period.
        return LocationPreferences.getSyncInterval(context);
    }

    @Override
    public void onWakefulTrigger(final Context context, final Map<String, String> extras)
    {
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);

        // In any other state nothing runs and the alarm is left scheduled, so a later trigger can
        // try again.
        if (SdkState.REGISTERED.equals(sdkState))
        {
            runLocationSync(context);

            Logger.d(TAG, "Location sync service called on OS level " + Build.VERSION.SDK_INT +
                    ". Reverting to job", "Loc", "Task");
            // After a registered sync, the repeating events task takes over and this alarm is
            // cancelled, so it stops firing unless it is scheduled again.
            MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, false);

            new AlarmScheduler(context).cancel(context, this);
        }

    }

    @Override
    public void scheduleAlarms(final Context context,
                                  final AlarmManager alarmManager,
                                  final PendingIntent pendingIntent,
                                  final boolean force)
    {
        if (LocationPreferences.isEnableLocations(context)) {
            long interval = LocationPreferences.getSyncInterval(context);
            // The first trigger is due at the current elapsed realtime, so it fires at once.
            // Elapsed-realtime timing is not affected by wall-clock changes, the wakeup type wakes
            // the device, and the inexact repeat lets the system batch alarms.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), interval, pendingIntent);
            Logger.d(TAG,
                    "Location sync service was scheduled with interval " + interval, "Loc", "Task");
        }
    }
}
