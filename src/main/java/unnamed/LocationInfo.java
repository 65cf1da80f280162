/*
 * Plain holder of eight location strings, filled from a JSON object or left null by the
 * no-argument constructor.
 */
package unnamed;

public class LocationInfo {
    public String sector;
    public String id;
    public String direccion;
    public String latitud;
    public String longitud;
    public String hotspot;
    public String serial;
    public String ubicacion;

    public LocationInfo() {
    }

    public LocationInfo(JsonObject json) {
        // With a null object every field stays null. Otherwise each field comes from optString
        // with an empty-string default, so callers can see either null or "" depending on the
        // constructor used.
        if (json != null) {
            sector = json.optString("sector", "");
            id = json.optString("id", "");
            direccion = json.optString("direccion", "");
            latitud = json.optString("latitud", "");
            longitud = json.optString("longitud", "");
            hotspot = json.optString("hotspot", "");
            serial = json.optString("serial", "");
            ubicacion = json.optString("ubicacion", "");
        }
    }
}
