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
