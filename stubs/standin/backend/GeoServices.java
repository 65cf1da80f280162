/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the ATM and branch finder (job O1):
 * massiveSelectGeoMarkerType (the marker types of the seed data, "geoMarkerTypes") and
 * massiveSelectGeoSpecificMarker (the seeded places, "geoMarkers", of the asked types within the
 * asked end radius in km of the asked point, nearest first, each with its distance in km, one page).
 */
package standin.backend;

import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** ATM and branch finder services, registered into a {@link ServiceTable}. */
public final class GeoServices {

    private GeoServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectGeoMarkerType", false, GeoServices::markerTypes);
        table.register("massiveSelectGeoSpecificMarker", false, GeoServices::markers);
    }

    static JsonObject markerTypes(Call call) {
        JsonObject reply = new JsonObject();
        reply.add("geoMarkerTypes", ServiceTable.list(call.state.data, "geoMarkerTypes").deepCopy());
        return reply;
    }

    static JsonObject markers(Call call) throws ServiceError {
        JsonObject point = find(call.body, "latitude");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(str(point, "latitude"));
            lng = Double.parseDouble(str(point, "longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new ServiceError("GEO_POINT_REQUIRED", "Falta la ubicación");
        }
        double to = number(call.body, "endRadius", 100);
        int page = (int) number(call.body, "pageNumber", 1);
        int size = (int) number(call.body, "pageSize", 30);
        // The types asked for, by the code the app sends in each geoMarkerType entry.
        Set<String> types = new HashSet<>();
        for (JsonElement t : ServiceTable.list(call.body, "geoMarkerTypes")) {
            JsonObject type = t.getAsJsonObject();
            String code = str(type, "geoMarkerType.mnemonic", str(type, "geoMarkerType.shortDesc"));
            if (code != null) {
                types.add(code);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ServiceTable.list(call.state.data, "geoMarkers")) {
            JsonObject place = e.getAsJsonObject();
            if (!types.isEmpty() && !types.contains(str(place, "type"))) {
                continue;
            }
            double km = kilometres(lat, lng, Double.parseDouble(str(place, "latitude")), Double.parseDouble(str(place, "longitude")));
            if (km > to) {
                continue;
            }
            JsonObject marker = ServiceTable.obj(
                    "geoSpecificMarker.identification", str(place, "id"),
                    "geoSpecificMarker.type", str(place, "type"),
                    "geoSpecificMarker.geoMarker.distance", String.format(Locale.ROOT, "%.3f", km),
                    "geoSpecificMarker.geoMarker.street", str(place, "street"),
                    "geoSpecificMarker.geoMarker.name", str(place, "name"),
                    "geoSpecificMarker.geoMarker.countryName", str(place, "countryName", "Argentina"),
                    "geoSpecificMarker.geoMarker.shortDescription", str(place, "type"),
                    "geoSpecificMarker.geoMarker.point.latitude", str(place, "latitude"),
                    "geoSpecificMarker.geoMarker.point.longitude", str(place, "longitude"));
            found.add(marker);
        }
        found.sort(Comparator.comparingDouble(m -> Double.parseDouble(str(m, "geoSpecificMarker.geoMarker.distance"))));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < found.size() && i < page * size; i++) {
            list.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("geoSpecificMarkers", list);
        return reply;
    }

    /** The object (at any depth) that holds this member, or null. */
    private static JsonObject find(JsonObject root, String member) {
        if (root.has(member)) {
            return root;
        }
        for (String key : root.keySet()) {
            if (root.get(key).isJsonObject()) {
                JsonObject inner = find(root.get(key).getAsJsonObject(), member);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static double number(JsonObject body, String member, double fallback) {
        JsonObject holder = find(body, member);
        try {
            return holder == null ? fallback : Double.parseDouble(str(holder, member));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Great-circle distance in km. */
    static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
