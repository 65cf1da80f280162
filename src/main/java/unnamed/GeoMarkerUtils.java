/*
 * Helpers for the geo marker map. They decide whether a marker type is active in the stored
 * filter, fetch and cache the marker type list through an asynchronous request, compute distances,
 * and turn marker items into Google Maps MarkerOptions with an icon chosen by a type code. Marker
 * types and their filtered subset live in ConfigManager3 under keys built from the wf.* paths and
 * the activity's functionality, so loadGeoMarkerTypes fills what createMarkerFilter later reads.
 */
package unnamed;

import android.location.Location;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.geo.GeoMarkerItem;
import ar.bramevan.custom.geo.MarkerFilter;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GeoMarkerUtils {
    /**
     * Channel identifier passed to buildMessage for the marker type request.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.60.02@PR.58@DB-MB-BI";
    public static final String END_RADIUS = "100";
    public static final String GEO_MARKER_TYPES = "geoMarkerTypes";
    public static final String GEO_MARKER_TYPE_NAME_PATH = "geoMarkerType.shortDesc";
    public static final String GEO_SPECIFIC_MARKERS = "geoSpecificMarkers";
    public static final String HOTSPOT = "HOTSPOT";
    public static final String PAGE_NUMBER = "1";
    public static final String START_RADIUS = "1";
    public static final String WF_GEO_MARKER_TYPES = "wf.geoMarkerTypes";
    public static final String WF_GEO_MARKER_TYPES_FILTERED = "wf.geoMarkerTypesFiltered";
    public static final String WF_GEO_SPECIFIC_MARKERS = "wf.geoSpecificMarkers";

    /**
     * Marks the filter active only when the filtered list holds an entry whose
     * geoMarkerType.shortDesc equals the type's name; the list key is scoped by functionality when
     * the activity has one.
     */
    public static MarkerFilter createMarkerFilter(MacroAppCompatActivity activity, JsonObject markerType) {
        MarkerFilter filter = new MarkerFilter();
        String name = filter.name = JsonUtils.getString("geoMarkerType.shortDesc", markerType);
        boolean active = false;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String functionality = activity.getFunctionality();
            // A missing value makes size() throw, and a non-array value fails the cast; either is
            // caught below and leaves the filter inactive.
            JsonArray jsonArray = (JsonArray) configManager.getValue(functionality != null ? configManager.buildKey(WF_GEO_MARKER_TYPES_FILTERED, functionality) : WF_GEO_MARKER_TYPES_FILTERED);
            int i = 0;
            while (true) {
                if (i >= jsonArray.size()) {
                    break;
                } else if (!name.equals(JsonUtils.getString("geoMarkerType.shortDesc", jsonArray.get(i)))) {
                    i++;
                } else {
                    active = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null name checked against a non-empty list, ends here with
            // active still false.
            e.printStackTrace();
        }
        filter.active = active;
        return filter;
    }

    /**
     * Returns the distance in metres between the marker and the location, or 0.0 when the location
     * is null.
     */
    public static double distanceBetween(GeoMarkerItem marker, LatLng location) {
        if (location != null) {
            Location loc1 = new Location("");
            loc1.setLatitude(marker.latitude);
            loc1.setLongitude(marker.longitude);
            Location loc2 = new Location("");
            loc2.setLatitude(location.latitude);
            loc2.setLongitude(location.longitude);
            return loc1.distanceTo(loc2);
        }
        return 0.0d;
    }

    /**
     * Answers at once with an empty JsonObject when marker types are already stored under the key
     * built here. Otherwise it requests them and answers once the reply arrives.
     */
    public static void loadGeoMarkerTypes(final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            Object markerTypes = configManager.getValue(configManager.buildKey(WF_GEO_MARKER_TYPES, "RF-60-02"));
            if (markerTypes == null) {
                GeoMarkerServiceType request = new GeoMarkerServiceType();
                ApiRequest msgGeoMarkerTypes = request.buildMessage(CHANNEL);
                ReceiptCallback rc = new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject result) {
                        try {
                            ConfigManager3 configManager2 = ConfigManager3.getInstance();
                            String key = configManager2.buildKey(GeoMarkerUtils.WF_GEO_MARKER_TYPES, activity.getFunctionality());
                            // Stores the reply's geoMarkerTypes array under the key for this
                            // functionality.
                            JsonUtils.putJsonValue(result.get(GeoMarkerUtils.GEO_MARKER_TYPES), key, configManager2.context);
                            ConfigManager3 configManager3 = ConfigManager3.getInstance();
                            String key2 = configManager3.buildKey(GeoMarkerUtils.WF_GEO_MARKER_TYPES_FILTERED, activity.getFunctionality());
                            // The same array is stored as the filtered list, so createMarkerFilter
                            // then reports every loaded type as active for this functionality.
                            JsonUtils.putJsonValue(result.get(GeoMarkerUtils.GEO_MARKER_TYPES), key2, configManager3.context);
                            callback.onReceiptReady(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while storing hands the callback to deliverEmptyResult
                            // instead of forwarding the reply.
                            CommonHelpers.deliverEmptyResult(callback);
                        }
                    }

                    @Override
                    public void onError(JsonObject result) {
                        callback.onError(result);
                    }
                };
                BSRequestManager.sendRequestAsync(msgGeoMarkerTypes, rc);
                return;
            }
            callback.onReceiptReady(new JsonObject());
        } catch (Exception e) {
            // Failures before the request is sent, such as while building the key or the message,
            // go to printAndDeliverEmpty.
            CommonHelpers.printAndDeliverEmpty(e, callback);
        }
    }

    /**
     * Wraps the name as a HOTSPOT marker type: "Wifi" gives {"geoMarkerType": {"mnemonic":
     * "HOTSPOT", "shortDesc": "Wifi"}}. Returns null when the text cannot be parsed.
     */
    public static JsonObject buildGeoMarkerType(String name) {
        try {
            return new JsonObject("{\"geoMarkerType\": {\"mnemonic\": \"HOTSPOT\", \"shortDesc\": \"" + name + "\"}}");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Places the marker at its coordinates with its name as the title, then picks an icon by
     * mapping shortDescription to a code from 0 to 4.
     */
    public static MarkerOptions createMarkerOptions(GeoMarkerItem marker) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(marker.latitude, marker.longitude));
        markerOptions.title(marker.name);
        // Stays -1 for any other description, so no icon is set and the map's default marker is
        // used. shortDescription must be non-null, because a switch on a String dereferences it.
        int markerType = -1;
        switch (marker.shortDescription) {
            case "BRANCHBANCOMACRO":
                markerType = 3;
                break;
            case "ATMBANCOMACRO":
                markerType = 2;
                break;
            case "EXTRACASH":
                markerType = 1;
                break;
            case "ATMBANELCO":
                markerType = 0;
                break;
            case "HOTSPOT":
                markerType = 4;
                break;
            default:
                break;
        }
        if (markerType == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_atm_blue_small));
        } else if (markerType == 1) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_atm_grey_small));
        } else if (markerType == 2) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_atm_red_small));
        } else if (markerType == 3) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_branch_blue_small));
        } else if (markerType == 4) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red_small));
        }
        return markerOptions;
    }

    /**
     * True only for the two ATM descriptions; EXTRACASH is not counted, although it gets a grey
     * ATM pin.
     */
    public static boolean isAtmMarker(GeoMarkerItem geoMarkerItem) {
        return geoMarkerItem.shortDescription.equals("ATMBANELCO") || geoMarkerItem.shortDescription.equals("ATMBANCOMACRO");
    }
}
