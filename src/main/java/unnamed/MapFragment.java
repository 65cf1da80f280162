/*
 * Shows a web page holding a map inside a WebView and answers the page's geolocation requests with
 * Android runtime location permissions. onViewCreated asks the location settings service whether
 * location is available. The map is loaded only from that task's success or failure listener, with
 * geolocation switched on or off to match. When the page asks for location,
 * requestGeolocationPermission either grants at once or stores the origin and callback for the
 * permission, dialog and settings-screen results to answer later. firstRationaleQuery lets a
 * denial that follows a rationale be routed to the app settings screen, and analytics records are
 * sent when user data was passed in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapFragment extends MacroFragment {

    /*
            This fragment is used for displaying a map contained in a webpage.

            In order to access the device’s geolocation information, we must implement
            the onGeolocationPermissionsShowPrompt event listener in our WebChromeClient
            implementation and request user permission.
     */

    public CommerceMapBinding binding;

    /**
     * Read from the userData argument in onViewCreated and stays null when none was passed. While
     * it is null, no analytics events are sent.
     */
    @Nullable
    public UserData muserData;

    @NotNull
    public static final Companion Companion = new Companion();

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadMapView(boolean geolocationEnabled) {
        binding.webViewCommerceMap.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webViewCommerceMap.setWebViewClient(new WebViewClient() {
            @Override
            @kotlin.Deprecated(
                    message = "Deprecated in Java"
            )
            public boolean shouldOverrideUrlLoading(@Nullable WebView view, @NotNull String url) {
                // Loading each requested URL into this same view and returning true keeps link
                // navigation inside the WebView instead of handing it to another app.
                if (view != null) {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                // Shown on each page start and hidden again in onPageFinished or onReceivedError.
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {
                hideLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
                hideLoading();
                error.toString();
                // A page error is reported with the same type as the load event, and only when
                // user data exists.
                if (muserData != null) sendAnalyticsEvent("N");
                super.onReceivedError(view, request, error);
            }
        });

        binding.webViewCommerceMap.getSettings().setJavaScriptEnabled(true);
        binding.webViewCommerceMap.getSettings().setGeolocationEnabled(geolocationEnabled);
        binding.webViewCommerceMap.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(@NotNull String origin, @NotNull GeolocationPermissions.Callback callback) {
                // The prompt is forwarded only on API 23 and later, the level where runtime
                // permissions and shouldShowRequestPermissionRationale exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    MapFragment.requestGeolocationPermission(MapFragment.this, origin, callback);
            }
        });

        binding.webViewCommerceMap.getSettings().setDatabaseEnabled(true);
        binding.webViewCommerceMap.getSettings().setDomStorageEnabled(true);
        // The page is loaded only after both clients and all settings are in place, so its first
        // load already uses them.
        binding.webViewCommerceMap.loadUrl(getString(2131954085));
    }

    /**
     * Set when a permission request has to wait, so the asynchronous permission, dialog and
     * settings results can answer the page that asked.
     */
    @Nullable
    public GeolocationPermissions.Callback geoLocationCallback;
    @Nullable
    public String geoLocationOrigin;
    /**
     * Starts true and turns false once a rationale dialog has been shown. onPermissionsResult uses
     * it to tell a first plain denial from a denial that follows the rationale.
     */
    public boolean firstRationaleQuery = true;

    /**
     * True only if every entry in permissionArray is granted.
     */
    public final boolean hasLocationPermissions() {
        // The loop stops at the first denied entry, so one missing permission is enough to return
        // false.
        boolean lacksLocationPermission = false;
        String[] permissions;
        int count = (permissions = permissionArray).length;

        for (int i = 0; i < count; ++i) {
            String permissionName = permissions[i];
            if (ContextCompat.checkSelfPermission(this.requireContext(), permissionName) == PackageManager.PERMISSION_DENIED) {
                lacksLocationPermission = true;
                break;
            }
        }

        return !lacksLocationPermission;
    }

    public final boolean shouldShowPermissionRationale() {
        // Before API 23 there is no rationale to show, so this is false. Otherwise it is true when
        // the system suggests a rationale for either entry 0 (fine) or entry 1 (coarse).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (this.requireActivity().shouldShowRequestPermissionRationale(this.permissionArray[0]) || this.requireActivity().shouldShowRequestPermissionRationale(this.permissionArray[1]));
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    @NotNull
    public final ActivityResultLauncher<Intent> mConfigSettingsResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onSettingsActivityResult(this, result));

    public static final void onSettingsActivityResult(MapFragment fragment, ActivityResult it) {
        GeolocationPermissions.Callback callback = fragment.geoLocationCallback;
        if (callback != null) {
            // The user may have changed permissions on the settings screen, so they are checked
            // again. The final false tells the WebView not to remember the decision.
            callback.invoke(fragment.geoLocationOrigin, fragment.hasLocationPermissions(), false);
        }
    }

    /**
     * Registered at construction like the settings launcher. Its result maps each requested
     * permission to whether it was granted.
     */
    @NotNull
    public final ActivityResultLauncher<String[]> requestLocationPermission = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (permissions) -> onPermissionsResult(this, permissions));

    public static final void onPermissionsResult(MapFragment fragment, Map<String, Boolean> permissionGranted) {
        // An empty result, as when the request is interrupted, answers nothing.
        if (!permissionGranted.isEmpty()) {
            boolean granted = permissionGranted.get(fragment.permissionArray[0]);
            // Both fine and coarse location must be granted for the page to get location.
            granted = granted && permissionGranted.get(fragment.permissionArray[1]);
            if (granted) {
                GeolocationPermissions.Callback callback = fragment.geoLocationCallback;
                if (callback != null) {
                    callback.invoke(fragment.geoLocationOrigin, true, false);
                }
            } else {
                // Example: the user saw the rationale (firstRationaleQuery false), denied again,
                // and the system no longer offers a rationale. That denial is treated as permanent
                // and the settings dialog is shown. A denial with no earlier rationale, or one the
                // system still offers a rationale for, just denies the page.
                boolean shouldShowRationale = !fragment.firstRationaleQuery && !fragment.shouldShowPermissionRationale();

                if (shouldShowRationale) {
                    PermissionDialogBuilder builder = new PermissionDialogBuilder(fragment.requireActivity());

                    Dialog dialog = builder.createDialog("Permiso denegado por usuario", "\nDebe habilitar manualmente los permisos desde las configuraciones de la aplicacion para usar la ubicación.", R.string.go_configuration, (dialogInterface, which) -> openAppSettings(fragment, dialogInterface, which), 2131952386, (dialogInterface, which) -> onSettingsDialogCancel(fragment, dialogInterface, which));
                    // Not cancelable, so the callback is answered only through one of the dialog's
                    // two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    GeolocationPermissions.Callback callback = fragment.geoLocationCallback;
                    if (callback != null) {
                        callback.invoke(fragment.geoLocationOrigin, false, false);
                    }
                }
            }
        }
    }

    public static final void openAppSettings(MapFragment fragment, DialogInterface dialogInterface, int which) {
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Points the app details settings screen at this app's own package.
        Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), (String) null);
        settingsIntent.setData(uri);
        // Started through the launcher so that returning from settings runs
        // onSettingsActivityResult, which answers the page.
        fragment.mConfigSettingsResult.launch(settingsIntent);
        dialogInterface.dismiss();
    }

    public static final void onSettingsDialogCancel(MapFragment fragment, DialogInterface dialogInterface, int which) {
        GeolocationPermissions.Callback callback = fragment.geoLocationCallback;
        if (callback != null) {
            callback.invoke(fragment.geoLocationOrigin, false, false);
        }
        dialogInterface.dismiss();
    }

    public static final void onRationaleDialogPositive(MapFragment fragment, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        fragment.requestLocationPermission.launch(fragment.permissionArray);
    }

    public static final void requestGeolocationPermission(MapFragment fragment, String origin, GeolocationPermissions.Callback callback) {
        if (fragment.hasLocationPermissions()) {
            // Already granted, so the page is answered at once without storing the callback, since
            // no asynchronous result will follow.
            callback.invoke(origin, true, false);
        } else {
            fragment.geoLocationOrigin = origin;
            fragment.geoLocationCallback = callback;

            if (fragment.shouldShowPermissionRationale()) {
                // Set before the dialog, so a denial after this rationale counts as permanent in
                // onPermissionsResult.
                fragment.firstRationaleQuery = false;

                AlertDialog.Builder alert = new AlertDialog.Builder(fragment.requireContext());
                alert.setCancelable(false);

                alert.setMessage(fragment.getString(2131954958));

                alert.setPositiveButton("OK", (dialog, which) -> onRationaleDialogPositive(fragment, dialog, which));
                alert.show();
            } else  {
                // No rationale is wanted, so the system request is shown directly. This is also
                // the path on the first request.
                fragment.requestLocationPermission.launch(fragment.permissionArray);
            }
        }
    }

    /**
     * Order matters: shouldShowPermissionRationale and onPermissionsResult read index 0 and index
     * 1 directly.
     */
    @NotNull
    public final String[] permissionArray = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static final void onLocationSettingsResponse(MapFragment fragment, LocationSettingsResponse locationSettingsResponse) {
        // The map loads with geolocation only when a location provider is present. Otherwise it
        // loads without it. A screen left before the answer came has no view to load it into.
        if (fragment.getView() != null)
            fragment.loadMapView(locationSettingsResponse.getLocationSettingsStates().isLocationPresent());
    }

    public static final void onLocationCheckFailure(MapFragment fragment, Exception e) {
        // Any failure, resolvable or not, loads the map without geolocation, while the screen is there.
        if (fragment.getView() != null)
            fragment.loadMapView(false);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CommerceMapBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so views cached from the destroyed hierarchy are not returned for the next one.
        this.clearViewCache();
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setLoading(true, null);

        Bundle bundle = getArguments();
        if (bundle != null)
            muserData = (UserData) bundle.getParcelable("userData");

        final FragmentActivity pActivity = getActivity();
        if (pActivity != null) {
            // The check runs asynchronously, and the map loads only from its listeners. When no
            // activity is attached, neither listener runs and the map is not loaded.
            LocationRequest mlocationRequest = LocationRequest.create();
            mlocationRequest.setPriority(100);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mlocationRequest);
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(pActivity).checkLocationSettings(builder.build());
            task.addOnSuccessListener((locationSettingsResponse) -> onLocationSettingsResponse(this, locationSettingsResponse));
            task.addOnFailureListener((exception) -> onLocationCheckFailure(this, exception));
        }
        if (muserData != null) sendAnalyticsEvent("N");
    }
    public final void sendAnalyticsEvent(@NotNull String type) {
        // Fills a statistic record with fixed codes and the given type as its error field. It is
        // sent with the user's system id in the header, or a null id when no user data is set.
        StatisticEntity statistic = new StatisticEntity();
        statistic.product = CommonHelpers.createProduct("18");
        statistic.currency = CommonHelpers.createCurrency("80");
        statistic.lrtn = "17394";
        statistic.statusExecution = "EJ";
        statistic.error = type;
        statistic.transactionValue = "0";

        (new InsertStatisticRequest(new RequestHeader(muserData != null ? (($AutoValue_UserData) muserData).systemUserId : null), statistic)).send(new ResponseObserver());
    }

    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Nullable
    public View findCachedView(int id) {
        // Each view is looked up once in the current root and then cached by id. Only found views
        // are cached, and null comes back when there is no root yet or no view with that id.
        Map<Integer, View> cache = this._$_findViewCache;
        Integer key = id;
        View view = cache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(key, view);
        }

        return view;
    }

    /**
     * Insertion-ordered map from view id to view, emptied by clearViewCache.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Holds no members, and the private constructor leaves the instance in the field above as the
     * only one.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
