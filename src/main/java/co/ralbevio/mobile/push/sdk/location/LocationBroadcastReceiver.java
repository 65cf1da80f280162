/*
 * Turns the SDK configuration into a fused location request and receives the results.
 * startLocationUpdates registers a broadcast PendingIntent aimed at this receiver. onReceive takes
 * the last location of each delivered result and, while locations are enabled, hands it to
 * LocationManager.registerNearbyLocations on a new thread, using goAsync to keep the broadcast
 * open until that work ends.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Receives the fused location updates the SDK asks for (with the request settings of the SDK
 * configuration) and hands each new location to the location manager, which tracks the nearby
 * geofences and beacons.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "@Location.@Receiver";

    /** The configured priority name as a fused location priority; -1 (keep default) if unknown. */
    public static int getLocationPriority(String name) {
        // Both null and unrecognised names give -1. The fused priority constants are all
        // non-negative, which lets startLocationUpdates test with >= 0.
        if (name == null) {
            return -1;
        }
        switch (name) {
            case "HIGH_ACCURACY":
                return Priority.PRIORITY_HIGH_ACCURACY;
            case "BALANCED_POWER_ACCURACY":
                return Priority.PRIORITY_BALANCED_POWER_ACCURACY;
            case "LOW_POWER":
                return Priority.PRIORITY_LOW_POWER;
            case "NO_POWER":
                return Priority.PRIORITY_PASSIVE;
            default:
                return -1;
        }
    }

    public static void startLocationUpdates(Context context) {
        MceSdkConfiguration config = SdkPreferences.getMceConfiguration(context);
        // Without a stored SDK configuration, a default RequestConfiguration supplies the
        // interval, fastest interval and displacement.
        MceSdkConfiguration.LocationConfiguration.RequestConfiguration request = config != null
                ? config.getLocationConfiguration().getRequestConfiguration()
                : new MceSdkConfiguration.LocationConfiguration.RequestConfiguration();
        // A configured priority of -1 falls back to balanced power accuracy.
        int priority = request.getPriority() >= 0 ? request.getPriority() : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        LocationRequest locationRequest = new LocationRequest.Builder(priority, request.getInterval())
                .setMinUpdateIntervalMillis(request.getFastestInterval())
                .setMinUpdateDistanceMeters(request.getSmallestDisplacement())
                .build();
        Intent intent = new Intent(context, LocationBroadcastReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // The same request code 0 and FLAG_UPDATE_CURRENT on every call yield the same
        // PendingIntent, so a repeat call updates the existing registration. The intent is mutable
        // on Android 12 and later so the fused provider can attach the LocationResult.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        try {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, pendingIntent);
            Logger.d(TAG, "Location updates requested", "Loc");
        } catch (SecurityException e) {
            Logger.e(TAG, "No location permission; updates not started", e, "Loc");
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Broadcasts that carry no LocationResult, for instance ones without location data, are
        // ignored.
        if (!LocationResult.hasResult(intent)) {
            return;
        }
        final Location location = LocationResult.extractResult(intent).getLastLocation();
        if (location == null || !LocationPreferences.isEnableLocations(context)) {
            return;
        }
        // goAsync lets onReceive return at once while the thread works. Calling finish in the
        // finally block releases the broadcast even when registerNearbyLocations throws.
        final PendingResult pending = goAsync();
        new Thread(() -> {
            try {
                LocationManager.registerNearbyLocations(context.getApplicationContext(), location);
            } finally {
                pending.finish();
            }
        }, TAG).start();
    }
}
