package unnamed;

import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class LocationMapFragment extends MessageFragment {
    public FusedLocationProviderClient fusedLocationClient;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 11;

    /**
     * The map starts at these coordinates until they are replaced.
     */
    public double currentLat = -34.617748, currentLong = -58.360553; // ubicacion por defecto

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public void clearViewCache() {
        this.viewCache.clear();
    }
    /** Shows the host's progress while a request runs (notifyActivityReset asks the wallet host for it). */
    public void showLoading() {
        notifyActivityReset();
    }

    /** Hides the host's progress (notifyActivity asks the wallet host to dismiss it). */
    public void hideLoading() {
        notifyActivity();
    }

    /** The error dialog; with returnTo its accept button finishes the host activity. */
    public void showError(@NotNull Error serviceError, boolean returnTo) {
        showErrorAndFinish(serviceError, returnTo);
    }

    /** A QR read by a scanning screen; the screens that scan take it over. */
    public void processQrResult(@NotNull String result) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * This holds no members, and its constructor ignores its argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }


}
