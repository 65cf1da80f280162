package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Starts device location updates while location support is on; updates arrive at
 * {@link LocationBroadcastReceiver}.
 */
public class LocationRetrieveService {
    public static final String TAG = "@Location.@Retrieve";

    public static void startLocationUpdates(Context context, boolean force) {
        if (!force && !LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Locations are disabled; updates not started", "Loc");
            return;
        }
        LocationBroadcastReceiver.startLocationUpdates(context);
    }
}
