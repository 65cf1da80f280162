package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.geo.GeoMarkerItem;
import ar.bramevan.util.MultiprocessPreferences;
import builders.we.socifisdk.settings.config.premade.SocifiServiceConfig;
import builders.we.socifisdk.wifi.WifiSdk;
import builders.we.socifisdk.wifi.callback.IConnectCallback;
import builders.we.socifisdk.wifi.config.network.OpenNetworkConfig;
import builders.we.socifisdk.wifi.throwable.WifiSdkThrowable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The branch Wi-Fi hotspots: the list shown on the map (downloaded from the Wi-Fi provider at
 * R.string.wifi_sdk_base_url + "hotspots", kept under "savedHotSpots" with its date under
 * "LastUpdate") and the automatic portal login on the branch network through the Wi-Fi SDK.
 */
public class HotspotUtils {

    private static final String TAG = "HotspotUtils";

    /** Same request code that WelcomeActivity.onRequestPermissionsResult answers. */
    private static final int LOCATION_PERMISSION_REQUEST = 1;

    private static boolean permissionRequested;
    private static final AtomicBoolean connecting = new AtomicBoolean(false);

    /** Set when the saved hotspots are older than the provider's list. */
    public static class StaleFlag {
        public boolean expired;
    }

    /**
     * Downloads the hotspot document ({"LastUpdate": ..., "hotspots": [...]}) and hands it to the
     * callback on the main thread; a failed download goes to onError with an empty object.
     */
    public static class UpdateHotspotsTask extends AsyncTask<String, Void, JsonObject> {
        private final ReceiptCallback callback;

        public UpdateHotspotsTask(ReceiptCallback callback) {
            this.callback = callback;
        }

        @Override
        protected JsonObject doInBackground(String... params) {
            Context context = ApplicationContext.getAppContext();
            Request request = new Request.Builder()
                    .url(context.getString(R.string.wifi_sdk_base_url) + "hotspots")
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    return new JsonObject(response.body().string());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JsonObject result) {
            if (result != null) callback.onReceiptReady(result);
            else CommonHelpers.deliverEmptyResult(callback);
        }
    }

    /**
     * The provider's list date came back while the saved hotspots are on screen: when it is newer
     * than the stored one, the list is downloaded again and saved for the next time.
     */
    public static void updateHotspotsSince(SimpleDateFormat formatter, Date updated, StaleFlag staleFlag, String lastUpdate) {
        if (TextUtils.isEmpty(lastUpdate)) {
            return;
        }
        try {
            if (formatter.parse(lastUpdate).after(updated)) {
                staleFlag.expired = true;
                updateHotspots(result -> { }, lastUpdate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads and saves the hotspots, then reports the saved list to the callback. Without a
     * provider date (the first download failed) the saved list is reported as it is.
     */
    public static void updateHotspots(MacroAppCompatActivity.ResultCallback2 callback, String lastUpdate) {
        HotspotSaveListener saveListener = new HotspotSaveListener(callback);
        if (lastUpdate == null) {
            saveListener.onError(new JsonObject());
            return;
        }
        new UpdateHotspotsTask(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                // The date is stored only once the list it belongs to is saved.
                if (result.getJsonArray("hotspots") != null) {
                    MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).putString("LastUpdate", lastUpdate);
                }
                saveListener.onReceiptReady(result);
            }

            @Override
            public void onError(JsonObject error) {
                saveListener.onError(error);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /** The saved hotspots as map markers; an empty list when none are saved. */
    public static ArrayList<GeoMarkerItem> loadSavedHotspots() {
        ArrayList<GeoMarkerItem> markers = new ArrayList<>();
        String saved = MultiprocessPreferences.getInstance(ApplicationContext.getAppContext()).getString("savedHotSpots", null);
        if (TextUtils.isEmpty(saved)) {
            return markers;
        }
        try {
            JsonArray hotspots = new JsonArray(saved);
            for (int i = 0; i < hotspots.length(); i++) {
                JsonObject hotspot = hotspots.optJsonObject(i);
                GeoMarkerItem marker = hotspot != null ? GeoMarkerItem.fromJson(hotspot) : null;
                if (marker != null) markers.add(marker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return markers;
    }

    /**
     * Logs the device into the branch hotspot's portal when it is on the branch network. Reading
     * the network name needs the location permission: without it the permission is asked once and
     * WelcomeActivity calls back here when it is granted.
     */
    public static void connectIfEligible(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            }
            return;
        }

        WifiSdk.Companion.setBaseUrl(activity.getString(R.string.wifi_sdk_base_url));
        WifiSdk wifiSdk = new WifiSdk(activity.getApplication(), new SocifiServiceConfig());
        OpenNetworkConfig networkConfig = new OpenNetworkConfig(activity.getString(R.string.wifi_hotspot_ssid), true);

        // Only on the branch network, and one login at a time (onResume calls here each time).
        if (!wifiSdk.isConnectedTo(networkConfig.getConfiguration().SSID) || !connecting.compareAndSet(false, true)) {
            return;
        }

        // connect blocks until the portal login ends, so it runs off the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> wifiSdk.connect(networkConfig, false, new IConnectCallback() {
            @Override
            public void onProgress(int action, Object data) {
                Log.d(TAG, "hotspot login step " + action);
            }

            @Override
            public void onSuccess() {
                connecting.set(false);
                Log.d(TAG, "hotspot login done");
            }

            @Override
            public void onError(WifiSdkThrowable t) {
                connecting.set(false);
                Log.w(TAG, "hotspot login failed: " + t.getErrorCode() + " " + t.getMessage());
            }
        }));
    }
}
