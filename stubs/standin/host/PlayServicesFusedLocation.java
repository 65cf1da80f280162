/*
 * Stand-in for Play services' fused location provider (LocationServices.FusedLocationApi), which a phone's Play
 * services answers and the Robolectric host, having no Play services, can't. A Robolectric shadow, registered for
 * every run in src/test/resources/robolectric.properties, for clients that PlayServicesConnection connected: the
 * location is the host's location providers' (android's LocationManager), the last known fix first. Not Google's code.
 */
package standin.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.google.android.gms.internal.location.zzau.class, isInAndroidSdk = false)
public class PlayServicesFusedLocation {
    /** The host's listener that stands for each of the app's listeners with updates requested. */
    private final Map<LocationListener, android.location.LocationListener> updates = new ConcurrentHashMap<>();

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest of the host's providers' last known locations. */
    @Implementation
    protected Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        return last;
    }

    @Implementation
    protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = manager(client);
        android.location.LocationListener host = listener::onLocationChanged;
        updates.put(listener, host);
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), host, Looper.myLooper());
            }
        }
        // The fused provider answers first with the fix it knows.
        Location last = getLastLocation(client);
        if (last != null) {
            new Handler(Looper.myLooper()).post(() -> {
                if (updates.get(listener) == host) {
                    listener.onLocationChanged(last);
                }
            });
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Implementation
    protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener host = updates.remove(listener);
        if (host != null) {
            manager(client).removeUpdates(host);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
