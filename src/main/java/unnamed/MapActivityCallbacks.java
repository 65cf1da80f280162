package unnamed;

import java.util.ArrayList;
import java.util.List;

import ar.bramevan.custom.geo.GeoMarkerItem;

/**
 * What the geo map screen offers to its loaders: show the found markers under a header naming
 * their types, with the Wi-Fi hotspot markers (may be null) merged in.
 */
public interface MapActivityCallbacks {
    void displayMarkers(List<GeoMarkerItem> markers, String geoMarkerTypesMnemonics, ArrayList<GeoMarkerItem> wifiMarkers);
}
