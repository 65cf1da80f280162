/*
 * Stand-in for Play services' location settings check (LocationServices.getSettingsClient), which a phone's Play
 * services answers and the Robolectric host, having no Play services, can't. A Robolectric shadow, registered for
 * every run in src/test/resources/robolectric.properties (with com.google.android.gms.location instrumented): the
 * location is present and usable as the host's location providers are. Not Google's code.
 */
package standin.host;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class PlayServicesLocationSettings {
    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient() {
            @Override
            public com.google.android.gms.tasks.Task<LocationSettingsResponse> checkLocationSettings(
                    com.google.android.gms.location.LocationSettingsRequest request) {
                LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = location.getAllProviders().contains(LocationManager.GPS_PROVIDER);
                boolean network = location.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
                LocationSettingsStates states = new LocationSettingsStates(
                        gps && location.isProviderEnabled(LocationManager.GPS_PROVIDER),
                        network && location.isProviderEnabled(LocationManager.NETWORK_PROVIDER), false, gps, network, false);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }

            @Override
            public com.google.android.gms.common.api.internal.ApiKey<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> getApiKey() {
                return null;
            }
        };
    }
}
