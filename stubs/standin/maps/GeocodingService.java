/*
 * Stand-in for the geocoding service, a server that the phone's platform Geocoder asks to turn an address typed by the
 * user into a place. A Robolectric shadow of android.location.Geocoder, registered for every run in
 * src/test/resources/robolectric.properties. The places it knows are those of the stand-in's data (the branches' and
 * ATMs' addresses and positions, "geoMarkers" in stubs/standin/backend/data.json, as GeoServices serves them): a
 * text that names one of those addresses finds it; any other text finds nothing. Not Google's code.
 */
package standin.maps;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.backend.BankBackend;

@Implements(Geocoder.class)
public class GeocodingService {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(
                System.getProperty(BankBackend.DATA_PROPERTY, "stubs/standin/backend/data.json")))).getAsJsonObject();
        String typed = " " + words(name) + " ";
        List<Address> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("geoMarkers")) {
            JsonObject place = e.getAsJsonObject();
            if (found.size() < maxResults && typed.contains(" " + words(place.get("street").getAsString()) + " ")) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, place.get("street").getAsString());
                address.setLatitude(place.get("latitude").getAsDouble());
                address.setLongitude(place.get("longitude").getAsDouble());
                found.add(address);
            }
        }
        return found;
    }

    /** The words of an address, in lower case and without accents or punctuation. */
    private static String words(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]+", " ").trim();
    }
}
