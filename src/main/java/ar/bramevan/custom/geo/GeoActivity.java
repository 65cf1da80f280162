/*
 * Shows a Google map of nearby points (markers), centred first on a start point read from the
 * message bundle. It then follows either a one-shot device location fix or an address the user
 * searches for. Each new centre goes through centerOnLocation. When online, that path loads marker
 * types and sends a backend request through MarkerLoadCallback and MarkerResultCallback; every
 * path ends in loadMarkers, which builds items from stored config, may add Wi-Fi hotspots, and
 * hands everything to showMarkers to draw pins and fill the sliding-panel list. The methods share
 * latitude, longitude, mMap, myLocationCustom, wifiMarkerFilter and the singleton progress dialog,
 * and mMap must be set by onMapReady before any camera or marker work.
 */
package ar.bramevan.custom.geo;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.util.MultiprocessPreferences;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.qualevik.dmds.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityCallbackAdapter;
import unnamed.AppUtils;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.DateUtils;
import unnamed.DividerItemDecoration;
import unnamed.DynatraceInstrumentation;
import unnamed.GeoMarkerAdapter;
import unnamed.GeoMarkerUtils;
import unnamed.GeoMarkerViewHolder;
import unnamed.GeoSpecificMarkerRequest;
import unnamed.HotspotUtils;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MapActivityCallbacks;
import unnamed.MarkerInfoUpdater;
import unnamed.GeoResultCallback;
import unnamed.MarkerRequestBuilder;
import unnamed.MessageBuilder;
import unnamed.MessageBundleUtils;
import unnamed.PermissionRequester;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.ResultCallbackWrapper;
import unnamed.TimedLocationListener;

/**
 * The GoogleApiClient connection callbacks implemented here have empty bodies;
 * startLocationUpdates registers its own onConnected when it has to wait for the client.
 */
public class GeoActivity extends MacroAppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, MapActivityCallbacks {

    /**
     * Passed to PermissionRequester, which keeps the pending callback under this code until
     * onRequestPermissionsResult looks it up.
     */
    public static final int LOCATION_PERMISSION_RQ = 1;
    /**
     * Interval between location updates in milliseconds, so 60000 is one minute.
     */
    public static final long MIN_UPDATE_TIME = 60000;
    /**
     * Smallest displacement in metres before the fused provider reports a new location.
     */
    public static final float MIN_UPDATE_DISTANCE = 100;
    /**
     * The request codes 401, 402 and 403 must stay distinct, because onActivityResult tells the
     * settings dialog, address search and filter screen apart only by them.
     */
    public static final int REQUEST_CHECK_LOC_SETTINGS = 401;

    public static final int SEARCH_BY_ADDRESS = 402;
    public static final int FILTER_MARKERS = 403;

    /**
     * Current map centre. It starts from the bundle, is replaced by a device fix or a searched
     * address, and is read by centerOnLocation, the marker request and the list adapter.
     */
    public double latitude;
    public double longitude;

    /**
     * Null until onMapReady; centerOnLocation and showMarkers use it without a check, so they must
     * only run after the map is ready.
     */
    public GoogleMap mMap;
    /**
     * Replaced on every connectAndCheckSettings call and disconnected in onDestroy.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Set only by a successful address search; while non-null, filter reloads drop a pin at the
     * centre and the detail screen receives it as the user's location.
     */
    public LatLng myLocationCustom;
    public SlidingUpPanelLayout mLayout;

    /**
     * Null until the filter screen has returned once; null is treated like an active Wi-Fi filter
     * in loadMarkers and showMarkers.
     */
    public MarkerFilter wifiMarkerFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo);

        // The dialog stays up until a marker or error path dismisses it, or until the user cancels
        // the settings dialog or is sent to address search.
        ProgressDialogManager.getInstance().showDialog(GeoActivity.this);

        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Without Play services only the dialog is dismissed; setup carries on and the map may
        // simply never become ready.
        if (result != ConnectionResult.SUCCESS) {
            try {
                ProgressDialogManager.getInstance().dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // A missing key or an unparsable number falls back to 0, and the same holds for the
            // longitude below.
            latitude = Double.parseDouble(MessageBundleUtils.resourceBundle.getString("initialLatitude"));
        } catch (Exception e) {
            latitude = 0D;
        }

        try {
            longitude = Double.parseDouble(MessageBundleUtils.resourceBundle.getString("initialLongitude"));
        } catch (Exception e) {
            longitude = 0D;
        }

        Toolbar myToolbar = (Toolbar)findViewById(R.id.toolbar);
        myToolbar.setTitle(getString(R.string.title_welcome_geo));

        // Reaches the toolbar's private title view by reflection; if the field is missing or still
        // null, the exception is caught and printed and the title simply does not scroll.
        try {
            Field f = myToolbar.getClass().getDeclaredField("mTitleTextView");
            enableToolbarMarquee(myToolbar, f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The subtitle shows the unavailable-address placeholder until a searched address replaces
        // it in onActivityResult.
        myToolbar.setSubtitle(getString(R.string.address, getString(R.string.lbl_unavailable_address)));

        try {
            Field f = myToolbar.getClass().getDeclaredField("mSubtitleTextView");
            enableToolbarMarquee(myToolbar, f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Installed as the action bar only after the title and subtitle are configured, so the
        // home button set just below has a bar to act on.
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // Both listener methods are empty; the listener has no effect on behaviour.
        SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {}
        };
        mLayout.addPanelSlideListener(panelSlideListener);
        // Tapping the faded area above an open panel collapses it.
        mLayout.setFadeOnClickListener(v -> collapsePanelOnClick(this, v));
        // ANCHORED stops the panel at 60% of its travel; togglePanelOnClick opens the panel to
        // this point.
        mLayout.setAnchorPoint(0.6f);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // A transparent fade colour keeps the map fully visible behind an open panel.
        mLayout.setCoveredFadeColor(Color.TRANSPARENT);

        mLayout.findViewById(R.id.btn_enlarge).setOnClickListener(v -> togglePanelOnClick(this, v));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        if (mapFragment != null) {
            // onMapReady is called back asynchronously, so no map work can happen within onCreate
            // itself.
            mapFragment.getMapAsync(this);
        }

    }

    /**
     * A marquee only runs on a single-line, selected view, so every one of these settings is
     * needed; the text scrolls at most three times. Callers catch the IllegalAccessException and
     * any cast or null failure.
     */
    public final void enableToolbarMarquee(Toolbar myToolbar, Field f) throws IllegalAccessException {
        f.setAccessible(true);
        TextView mTitleTextView = (TextView) f.get(myToolbar);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitleTextView.setFocusable(true);
        mTitleTextView.setFocusableInTouchMode(true);
        mTitleTextView.requestFocus();
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setSelected(true);
        mTitleTextView.setMarqueeRepeatLimit(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_geo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The instrumentation hook runs first, and the finally block records the click even if a
        // handler throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    break;
                case R.id.menu_item_search:
                    openAddressSearch();
                    break;
                case R.id.menu_item_filter:
                    openMarkerFilter();
                    break;
                default:
                    break;
            }

            // The superclass is called even for items handled above, and its result is what gets
            // returned.
            return super.onOptionsItemSelected(item);
        }
        finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Kept in a field because centerOnLocation, showMarkers and the filter result handler all
        // draw on it later.
        mMap = googleMap;

        mMap.getUiSettings().setMapToolbarEnabled(false);

        LatLng ltlg = new LatLng(latitude, longitude);
        // Zoom 16 is the same level centerOnLocation uses, so the first view matches later
        // recentring.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ltlg, 16));

        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.custom_style));

        // A request goes out only when neither fine nor coarse location is granted; holding either
        // one enables the my-location layer and goes straight to the settings check.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // PermissionRequester keeps this callback under LOCATION_PERMISSION_RQ, and
            // onRequestPermissionsResult later picks one of its two methods.
            PermissionRequester.PermissionCallback cb = new PermissionRequester.PermissionCallback() {
                @Override
                public void onGranted() {
                    // This branch gives up on device location: it clears the dialog, loads marker
                    // types with a callback that ignores the result, and sends the user to pick an
                    // address.
                    ProgressDialogManager.getInstance().dismissDialog();

                    showGeoError(GeoActivity.this);

                    openAddressSearch();
                }

                @Override
                public void onDenied() {
                    // This branch builds the API client and checks location settings, the same as
                    // when permission was already held.
                    connectAndCheckSettings();
                }
            };

            PermissionRequester.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_RQ, GeoActivity.this, cb);
        }
        else {
            mMap.setMyLocationEnabled(true);
            connectAndCheckSettings();
        }
        
    }

    /**
     * Each call disconnects any earlier client, then builds and connects a new one. The settings
     * check runs at the same time and does not wait for the connection.
     */
    public final void connectAndCheckSettings() {
        // Disconnecting first stops a repeat call from leaving an earlier client connected with
        // its callbacks still attached.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(GeoActivity.this)
                .addConnectionCallbacks(GeoActivity.this)
                .addOnConnectionFailedListener(GeoActivity.this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Both priorities are checked together, so the settings check passes only when the device
        // settings allow both of them.
        builder.addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));
        builder.addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));
        builder.setAlwaysShow(true);

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        // Success starts location updates straight away, even if the client is still connecting;
        // startLocationUpdates waits for the connection itself.
        task.addOnSuccessListener(this, locationSettingsResponse -> startLocationUpdates());
        task.addOnFailureListener(this, e -> {
            // The cast expects every failure to be an ApiException; a different exception type
            // would throw inside this listener.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // The system settings dialog reports back to onActivityResult under
                        // REQUEST_CHECK_LOC_SETTINGS, where RESULT_OK starts the updates.
                        rae.startResolutionForResult(GeoActivity.this, REQUEST_CHECK_LOC_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                        // the settings dialog could not be shown
                    }
                    break;

                default:
                    break;
            }
            // Runs for every failure, including one where the resolution dialog has just been
            // shown.
            showLocationSettingsError();
        });
    }

    public final void showLocationSettingsError() {
        // Shows no message itself; it only loads marker types, and EmptyCallback discards both the
        // result and any error.
        GeoMarkerUtils.loadGeoMarkerTypes(this, new EmptyCallback(this));
    }

    public final void startLocationUpdates() {
        final LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(100);
        mLocationRequest.setInterval(MIN_UPDATE_TIME);
        mLocationRequest.setSmallestDisplacement(MIN_UPDATE_DISTANCE);

        // Without either permission the method returns quietly, and no updates or timeout fallback
        // are set up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // on timeout, fall back to the last known location
        com.google.android.gms.location.LocationListener listener = new TimedLocationListener(mGoogleApiClient, 30000, x -> runOnUiThread(() -> {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (lastLocation != null) {
                updateLocation(lastLocation);
            }
        })) {
            @Override
            public void onLocationChanged(Location location) {
                // Stopping on the first fix makes this a single reading rather than a stream, so
                // the one-minute interval and 100 m displacement only matter until that first
                // report.
                stopUpdates();
                handleLocationChanged(GeoActivity.this, location);
            }
        };

        // Updates can only be requested on a connected client, so an unconnected one gets an extra
        // connection callback that makes the request once connected.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, listener);
        } else {
            mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(@Nullable Bundle bundle) {
                    try {
                        // Errors from the deferred request are printed only; the timeout fallback
                        // is then the only way a location can arrive.
                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionSuspended(int i) {

                }
            });
        }
    }

    public final void openMarkerFilter() {
        // The list holds the configured marker types in config order with the Wi-Fi filter last;
        // onActivityResult matches returned filters to config types by index, so this order has to
        // stay.
        ArrayList<MarkerFilter> mfList = new ArrayList<>();

        MarkerFilter wifiFilter = wifiMarkerFilter;

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.buildConfigKey("wf.geoMarkerTypes", getFunctionality());
            JsonArray geoMarkerTypes = (JsonArray) configManager.parseJsonArray(key);
            // A missing config entry gives an empty list, so only the Wi-Fi filter is offered.
            if (geoMarkerTypes == null) geoMarkerTypes = new JsonArray();

            for (int i = 0; i < geoMarkerTypes.length(); i++){
                JsonObject geoMarkerType = geoMarkerTypes.getJsonObject(i);
                mfList.add(GeoMarkerUtils.createMarkerFilter(this, geoMarkerType));
            }

            JsonObject wifi = GeoMarkerUtils.buildGeoMarkerType(getString(R.string.filter_wi_fi));

            // Reusing the saved filter keeps the user's last Wi-Fi choice; a first visit builds a
            // new one that starts active.
            if (wifiFilter != null) {
                mfList.add(wifiFilter);
            }
            else if (wifi != null) {
                wifiFilter = GeoMarkerUtils.createMarkerFilter(this, wifi);
                wifiFilter.active = true;
                mfList.add(wifiFilter);
            }

        } catch (Exception e) {
            // After an exception the screen still opens, with whatever filters were added before
            // the failure.
            e.printStackTrace();
        }

        Intent i = new Intent(this, MarkersFilterActivity.class);
        i.putParcelableArrayListExtra("markerFilterList", mfList);
        startActivityForResult(i, FILTER_MARKERS);
    }

    public final void openAddressSearch() {
        Intent i = new Intent(this, SearchByAddressActivity.class);
        startActivityForResult(i, SEARCH_BY_ADDRESS);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (REQUEST_CHECK_LOC_SETTINGS == requestCode) {
            // Accepting the settings dialog starts updates; cancelling drops the dialog and offers
            // address search, while any other result code does nothing.
            switch (resultCode) {
                case RESULT_OK:
                    startLocationUpdates();
                    break;
                case RESULT_CANCELED:
                    ProgressDialogManager.getInstance().dismissDialog();
                    openAddressSearch();
                    break;
                default:
                    break;
            }
        }
        else if (SEARCH_BY_ADDRESS == requestCode) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the search screen is expected to return the coordinates as a LatLng
                // under addressLatLong and the label under addressStr.
                myLocationCustom = data.getParcelableExtra("addressLatLong");
                String addressStr = data.getStringExtra("addressStr");
                LatLng l = myLocationCustom;

                Toolbar myToolbar = (Toolbar)findViewById(R.id.toolbar);
                myToolbar.setSubtitle(getString(R.string.address, addressStr));

                latitude = l.latitude;
                longitude = l.longitude;

                (mMap.getUiSettings()).setMyLocationButtonEnabled(false);

                ProgressDialogManager.getInstance().showDialog(GeoActivity.this);

                // True means MarkerResultCallback drops a pin at the searched address once the
                // markers have loaded.
                centerOnLocation(true);
            }
        }
        else if (FILTER_MARKERS == requestCode) {
            if (resultCode == RESULT_OK) {
                if (mMap != null) {
                    ProgressDialogManager.getInstance().showDialog(GeoActivity.this);

                    // The old markers are cleared at once so that filtered-out types disappear
                    // even before new data arrives.
                    mMap.clear();

                    ArrayList<MarkerFilter> mfList = data.getParcelableArrayListExtra("markerFilterList");
                    if (mfList != null) {
                        for (MarkerFilter filter : mfList) {
                            // The Wi-Fi filter is found by its display label and kept so the next
                            // filter screen and loadMarkers see its active flag.
                            if (filter.name.equals(getString(R.string.filter_wi_fi))) wifiMarkerFilter = filter;
                        }
                    }

                    try {
                        ConfigManager3 configManager = ConfigManager3.getInstance();
                        String key = configManager.buildConfigKey("wf.geoMarkerTypes", getFunctionality());
                        JsonArray geoMarkerTypes = (JsonArray) configManager.parseJsonArray(key);
                        JsonArray geoMarkerTypesFilteredArray = new JsonArray();
                        // Filter i is taken to match config type i, which relies on the order
                        // openMarkerFilter used. For types A and B with filters A on, B off and
                        // Wi-Fi, only A is saved; the Wi-Fi entry past the end of the config is
                        // never copied.
                        for (int i = 0; i < geoMarkerTypes.length(); i++) {
                            if (mfList.get(i).active) geoMarkerTypesFilteredArray.put(geoMarkerTypes.get(i));
                        }

                        ConfigManager3 configManager2 = ConfigManager3.getInstance();
                        String filteredKey = configManager2.buildConfigKey("wf.geoMarkerTypesFiltered", getFunctionality());
                        // Saved under the filtered key, which loadMarkers and MarkerLoadCallback
                        // read to decide which types to show and request.
                        JsonUtils.saveJsonArray(geoMarkerTypesFilteredArray, filteredKey, configManager2.context);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A pin is dropped again only if an address has been searched, since the
                    // device-location flow never sets myLocationCustom.
                    centerOnLocation(myLocationCustom != null);
                }
            }
        }
    }

    public final void centerOnLocation(boolean setMarker) {
        // Shows the dialog again even when the caller already did; each path below dismisses it
        // when done.
        ProgressDialogManager.getInstance().showDialog(GeoActivity.this);

        LatLng ltlg = new LatLng(latitude, longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ltlg, 16));

        // Online, marker types are refreshed first and MarkerLoadCallback then asks the backend
        // for markers near this point; offline, markers come straight from stored config through
        // loadMarkers.
        if (AppUtils.isNetworkAvailable(GeoActivity.this)) {
            GeoMarkerUtils.loadGeoMarkerTypes(this, new MarkerLoadCallback(this, setMarker, ltlg));
        } else {
            loadMarkers();
        }
    }

    /**
     * A static bridge so the listener in startLocationUpdates can reach the instance method.
     */
    public static void handleLocationChanged(GeoActivity t, Location location) {
        t.updateLocation(location);
    }

    public final void updateLocation(Location location) {
        // Only a change in either coordinate triggers a reload, so receiving the same fix twice
        // does not reload the markers. A null map skips recentring but still stores the new
        // coordinates.
        if (latitude != location.getLatitude() || longitude != location.getLongitude()) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            if (mMap != null) centerOnLocation(false);
        }
    }

    public final void loadMarkers() {
        // Builds items from the stored specific-marker config; entries that fromJson turns into
        // null are skipped, and an exception leaves the list with the items read so far.
        ArrayList<GeoMarkerItem> result = new ArrayList<>();

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.buildConfigKey("wf.geoSpecificMarkers", getFunctionality());
            JsonArray geoSpecificMarkers = (JsonArray) configManager.parseJsonArray(key);

            for (int i = 0; i < geoSpecificMarkers.length(); i++) {
                JsonObject geoSpecificMarker = geoSpecificMarkers.getJsonObject(i);
                GeoMarkerItem geoMarkerItem = GeoMarkerItem.fromJson(geoSpecificMarker);
                if (geoMarkerItem != null) result.add(geoMarkerItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds the header text from the short descriptions of the filtered types plus the Wi-Fi
        // type.
        StringBuilder geoMarkerTypesMnemonicsBuffer = new StringBuilder();

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.buildConfigKey("wf.geoMarkerTypesFiltered", getFunctionality());
            JsonArray geoSpecificMarkers = (JsonArray) configManager.parseJsonArray(key);

            for (int i = 0; geoSpecificMarkers != null && i < geoSpecificMarkers.length(); i++) {
                JsonObject geoSpecificMarker = geoSpecificMarkers.getJsonObject(i);
                geoMarkerTypesMnemonicsBuffer.append(JsonUtils.readStringValue("geoMarkerType.shortDesc", geoSpecificMarker)).append(", ");
            }

            JsonObject wifi = GeoMarkerUtils.buildGeoMarkerType(getString(R.string.filter_wi_fi));
            if (wifi != null) {
                geoMarkerTypesMnemonicsBuffer.append(JsonUtils.readStringValue("geoMarkerType.shortDesc", wifi)).append(", ");
            }

            // Cuts off the trailing separator, so "A, B, Wi-Fi, " becomes "A, B, Wi-Fi". When
            // nothing was appended, lastIndexOf gives -1, substring throws, and the catch leaves
            // the buffer empty.
            geoMarkerTypesMnemonicsBuffer = new StringBuilder(geoMarkerTypesMnemonicsBuffer.substring(0, geoMarkerTypesMnemonicsBuffer.lastIndexOf(", ")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String geoMarkerTypesMnemonics = geoMarkerTypesMnemonicsBuffer.toString();

        // Hotspots are fetched only while the Wi-Fi filter is unset or active; otherwise the
        // configured markers are shown alone.
        if (wifiMarkerFilter == null || wifiMarkerFilter.active) {
            ResultCallback2<ArrayList<GeoMarkerItem>> hotspotsCallback = new GeoResultCallback(this, result, geoMarkerTypesMnemonics);

            // refresh hotspots since the last stored update, or fully when no valid date is stored
            HotspotUtils.StaleFlag staleFlag = new HotspotUtils.StaleFlag();

            // A stored LastUpdate that is present and parses under the pattern starts an
            // incremental update from that date in the background.
            String updatedS = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).getString("LastUpdate", null);
            if (!TextUtils.isEmpty(updatedS)) {
                SimpleDateFormat formatter = DateUtils.createFormatter("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    Date updated = formatter.parse(updatedS);
                    ResultCallback2<String> updateCallback = hotspotsJson -> HotspotUtils.updateHotspotsSince(formatter, updated, staleFlag, hotspotsJson);

                    new HotspotUtils.UpdateHotspotsTask(new ActivityCallbackAdapter(updateCallback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } catch (ParseException e) {
                    // A date that cannot be parsed is handled like a missing one and forces a full
                    // refresh.
                    staleFlag.expired = true;
                }
            } else {
                staleFlag.expired = true;
            }

            // With the flag set, a background task downloads all hotspots and passes them to the
            // result callback; otherwise the saved hotspots go to it straight away on this thread.
            if (staleFlag.expired) {
                ResultCallback2<String> updateCallback = hotspotsJson -> HotspotUtils.updateHotspots(hotspotsCallback, hotspotsJson);

                new HotspotUtils.UpdateHotspotsTask(new ActivityCallbackAdapter(updateCallback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                hotspotsCallback.onResult(HotspotUtils.loadSavedHotspots());
            }
        }
        else {
            // Drops the Wi-Fi label from the header, so "A, B, Wi-Fi" becomes "A, B"; no hotspot
            // list is passed.
            showMarkers(result, geoMarkerTypesMnemonics.replaceAll(new StringBuilder(", ").append(getString(R.string.filter_wi_fi)).toString(), ""), null);
        }
    }


    /**
     * Runs after loadGeoMarkerTypes and ignores its payload. It builds a nearby-marker request
     * from the filtered types' mnemonics and the activity's current coordinates, while the stored
     * location is only used for the optional pin.
     */
    public static class MarkerLoadCallback implements ReceiptCallback {
        private final boolean addMarker;
        private final LatLng location;
        private final GeoActivity activity;

        public MarkerLoadCallback(GeoActivity activity, boolean addMarker, LatLng location) {
            this.activity = activity;
            this.addMarker = addMarker;
            this.location = location;
        }

        @Override
        public void onReceiptReady(JsonObject obj) {
            GeoActivity activity = this.activity;
            String lt = String.valueOf(activity.latitude);
            String lg = String.valueOf(activity.longitude);
            ReceiptCallback cb = new MarkerResultCallback(this);

            try {
                ConfigManager3 configManager = ConfigManager3.getInstance();
                String key = configManager.buildConfigKey("wf.geoMarkerTypesFiltered", activity.getFunctionality());
                JsonArray geoSpecificMarkers = (JsonArray) configManager.parseJsonArray(key);

                ArrayList<String> geoMarkerTypes = new ArrayList<>();
                // If the filtered config is missing, this loop throws and the catch below reports
                // an empty error; MarkerResultCallback then still loads the stored markers.
                for (int i = 0; i < geoSpecificMarkers.length(); i++) {
                    JsonObject geoSpecificMarker = geoSpecificMarkers.getJsonObject(i);
                    geoMarkerTypes.add((String) JsonUtils.readStringValue("geoMarkerType.mnemonic", geoSpecificMarker));
                }

                MessageBuilder mb = new GeoSpecificMarkerRequest(geoMarkerTypes, lt, lg, "1", "100", "1");
                // The wrapper gets the type list, the activity and the result callback, and the
                // backend response is delivered to it.
                ResultCallbackWrapper cbw = new ResultCallbackWrapper(geoMarkerTypes, activity, cb);
                String serviceName = "node57z@net.technisys.RF.60.02@PR.58@DB-MB-BI";
                BSRequestManager.sendRequestAsync(mb.buildMessage(serviceName), cbw);
            } catch (Exception e) {
                e.printStackTrace();
                cb.onError(new JsonObject());
            }
        }

        @Override
        public void onError(JsonObject error) {
            // A failure to load marker types only dismisses the dialog; no request is sent and the
            // map is not redrawn.
            ProgressDialogManager.getInstance().dismissDialog();
        }
    }

    /**
     * Both outcomes end in loadMarkers, so stored markers and hotspots are shown whether the
     * backend call succeeded or not.
     */
    public static class MarkerResultCallback implements ReceiptCallback {
        private final MarkerLoadCallback loadCallback;

        public MarkerResultCallback(MarkerLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
        }

        @Override
        public void onReceiptReady(JsonObject obj) {
            GeoActivity activity = this.loadCallback.activity;
            refreshMarkers(activity);

            if (loadCallback.addMarker) {
                // On success the pin for a searched address is added after the marker refresh has
                // run.
                activity.mMap.addMarker(new MarkerOptions().position(loadCallback.location));
            }

            ProgressDialogManager.getInstance().dismissDialog();
        }

        @Override
        public void onError(JsonObject error) {
            GeoActivity activity = this.loadCallback.activity;
            // The API error is shown first, and then the stored markers are loaded anyway.
            activity.showApiError(error, false);
            refreshMarkers(activity);

            ProgressDialogManager.getInstance().dismissDialog();
        }
    }

    public static void refreshMarkers(GeoActivity activity) {
        activity.loadMarkers();
    }

    public final void showMarkers(List<GeoMarkerItem> list, String geoMarkerTypesMnemonics, List<GeoMarkerItem> wifiList) {
        // Every marker path ends here, so this is where the progress dialog is finally dismissed.
        ProgressDialogManager.getInstance().dismissDialog();

        // Hotspots are appended to the caller's list itself, and only while the Wi-Fi filter is
        // unset or active.
        if ((wifiMarkerFilter == null || wifiMarkerFilter.active) && wifiList != null && !wifiList.isEmpty()) list.addAll(wifiList);

        View hv = View.inflate(this, R.layout.marker_header_and_footer_container, null);

        CustomFontTextView headerLabel = hv.findViewById(R.id.name);

        // A non-empty list gets a header naming the types, or a generic header when there are
        // none; an empty list gets its own header.
        if (!list.isEmpty()) {
            if (!TextUtils.isEmpty(geoMarkerTypesMnemonics)) {
                headerLabel.setText(getString(R.string.geo_map_list_header_label_3, geoMarkerTypesMnemonics));
            } else {
                headerLabel.setText(getString(R.string.geo_map_list_header_label));
            }
        } else {
            headerLabel.setText(getString(R.string.geo_map_list_header_label_4));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The check stops repeated calls from stacking one divider decoration on top of another.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, 0, 0);
            recyclerView.addItemDecoration(itemDecoration);
        }

        // Clearing first means the map shows only the markers in the current list.
        mMap.clear();

        MarkerInfoWindowAdapter infoWin = new MarkerInfoWindowAdapter();

        for (GeoMarkerItem marker : list) {
            final MarkerOptions options = GeoMarkerUtils.createMarkerOptions(marker);
            Marker googleMarker = mMap.addMarker(options);

            GeoMarkerViewHolder vh = new GeoMarkerViewHolder();

            View iw;
            // ATM items start with a simple view; onMarkerClick loads their status, and only then
            // does the info window let the user open the detail screen.
            if (GeoMarkerUtils.isAtmMarker(marker)) {
                iw = LayoutInflater.from(this).inflate(R.layout.marker_info_view_atm_simple, null);
            } else {
                iw = LayoutInflater.from(this).inflate(R.layout.marker_info_view, null);
            }

            CustomFontTextView nombreView = iw.findViewById(R.id.name);
            nombreView.setText(marker.name);

            CustomFontTextView streetView = iw.findViewById(R.id.address);
            streetView.setText(marker.street);

            vh.infoContentView = iw;
            vh.geoMarkerItem = marker;

            // Each info view is keyed by the Marker object the map returned, which is how both
            // click handlers find their item again.
            infoWin.viewByMarker.put(googleMarker, vh);
        }

        mMap.setInfoWindowAdapter(infoWin);

        mMap.setOnInfoWindowClickListener(marker -> onInfoWindowClick(infoWin, marker));

        // Returning false keeps the map's default behaviour of centring on the marker and opening
        // its info window.
        mMap.setOnMarkerClickListener(marker -> {
            onMarkerClick(marker, infoWin);
            return false;
        });

        // The adapter gets the header view and the current centre along with the list.
        recyclerView.setAdapter(new GeoMarkerAdapter(list, hv, new LatLng(latitude, longitude), this));
    }

    /**
     * An ATM item sends a status request on every click until statusLoaded is set; any other item
     * is marked loaded at once so its info window opens the detail screen.
     */
    public final void onMarkerClick(Marker marker, MarkerInfoWindowAdapter infoWin) {
        GeoMarkerViewHolder vh = infoWin.viewByMarker.get(marker);
        if (vh != null) {
            GeoMarkerItem item = vh.geoMarkerItem;
            if (item != null) {
                if (GeoMarkerUtils.isAtmMarker(item)) {
                    if (!item.statusLoaded) {
                        String itemId = item.identification;
                        MarkerInfoUpdater cb = new MarkerInfoUpdater(this, item, vh, marker);
                        BSRequestManager.sendRequestAsync(new MarkerRequestBuilder(itemId).buildMessage("node57z@net.technisys.RF.60.02@PR.58@DB-MB-BI"), cb);
                    }
                } else {
                    item.statusLoaded = true;
                }
            }
        }
    }

    public void onInfoWindowClick(MarkerInfoWindowAdapter infoWin, Marker marker) {
        GeoMarkerViewHolder vh = infoWin.viewByMarker.get(marker);
        // The view holder is expected to exist because showMarkers stores one for every marker it
        // places.
        GeoMarkerItem geoMarkerItem = vh.geoMarkerItem;
        // Items whose status has not loaded ignore the click.
        if (geoMarkerItem.statusLoaded) {
            ProgressDialogManager.getInstance().showDialog(GeoActivity.this);
            startMarkerDetailActivity(geoMarkerItem);
        }
    }

    public void displayMarkers(List<GeoMarkerItem> markers, String geoMarkerTypesMnemonics, ArrayList<GeoMarkerItem> wifiMarkers) {
        showMarkers(markers, geoMarkerTypesMnemonics, wifiMarkers);
    }

    public final void startMarkerDetailActivity(GeoMarkerItem geoMarkerItem) {
        Intent i = new Intent(GeoActivity.this, MarkerDetailActivity.class);
        i.putExtra("geoMarkerItem", geoMarkerItem);
        LatLng t = myLocationCustom;
        // The detail screen gets the searched address when there is one, and the current
        // coordinates otherwise.
        i.putExtra("myLocationCustom", t == null ? new LatLng(latitude, longitude) : t);
        startActivity(i);
    }

    /**
     * A static bridge that gives other classes a way to open the detail screen for an item.
     */
    public static void openMarkerDetail(GeoActivity activity, GeoMarkerItem markerItem) {
        activity.startMarkerDetailActivity(markerItem);
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        // This code is part of every config key built in this class, so changing it changes which
        // stored arrays are read and written.
        return "RF-60-02";
    }

    /**
     * Discards both results, so marker types still load but nothing happens afterwards.
     */
    public static class EmptyCallback implements ReceiptCallback {
        public EmptyCallback(GeoActivity activity) {
        }

        @Override
        public void onReceiptReady(JsonObject jsonObject) {
        }

        @Override
        public void onError(JsonObject jsonObject) {
        }
    }

    /**
     * Builds the detailed ATM info view, where each of the three icons uses its enabled or
     * disabled drawable according to its availability flag.
     */
    public static View createInfoView(GeoActivity act, GeoMarkerItem item, AutomaticCashierItem automaticCashier) {
        View v = LayoutInflater.from(act).inflate(R.layout.marker_info_view_atm, null);

        CustomFontTextView nombreView = v.findViewById(R.id.name);
        nombreView.setText(item.name);

        CustomFontTextView streetView = v.findViewById(R.id.address);
        streetView.setText(item.street);

        final ImageView pesosImageView = v.findViewById(R.id.atm_marker_pesos);
        pesosImageView.setImageResource(automaticCashier.availablePesos ? R.drawable.ic_atm_pesos_enabled : R.drawable.ic_atm_pesos_disabled);

        final ImageView dollarsImageView = v.findViewById(R.id.atm_marker_dollars);
        dollarsImageView.setImageResource(automaticCashier.availableDollar ? R.drawable.ic_atm_dollars_enabled : R.drawable.ic_atm_dollars_disabled);

        final ImageView depositImageView = v.findViewById(R.id.atm_marker_deposit);
        depositImageView.setImageResource(automaticCashier.depositPacket ? R.drawable.ic_atm_deposit_enabled : R.drawable.ic_atm_deposit_disabled);

        return v;
    }

    /**
     * The instrumentation hook runs first, and the finally block records the click even if
     * changing the panel state throws.
     */
    public static void collapsePanelOnClick(GeoActivity activity, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            activity.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static void togglePanelOnClick(GeoActivity activity, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            // A collapsed panel opens to the 60% anchor; any other state, including fully
            // expanded, collapses it.
            if (activity.mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                activity.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

            } else {
                activity.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * A static bridge to connectAndCheckSettings.
     */
    public static void onLocationPermissionDenied(GeoActivity activity) {
        activity.connectAndCheckSettings();
    }

    public static void showGeoError(GeoActivity activity) {
        // Does the same as showLocationSettingsError.
        GeoMarkerUtils.loadGeoMarkerTypes(activity, new EmptyCallback(activity));
    }

    @Override
    public void onBackPressed() {
        // if the slidingLayout exists and is open, collapse it
        if (mLayout != null &&
                (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {

            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects the client last built by connectAndCheckSettings, if one exists.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Left empty because startLocationUpdates registers its own onConnected when it has to wait.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. A granted first result calls the pending
        // callback's onDenied, which for the onMapReady callback runs connectAndCheckSettings; any
        // other result calls onGranted, which leads to address search.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.PermissionCallback cb = PermissionRequester.getPendingCallback(requestCode);
            cb.onDenied();
        }
        else {
            PermissionRequester.PermissionCallback cb = PermissionRequester.getPendingCallback(requestCode);
            cb.onGranted();
        }
    }

}
