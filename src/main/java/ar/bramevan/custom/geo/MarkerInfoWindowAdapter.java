package ar.bramevan.custom.geo;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

import unnamed.GeoMarkerViewHolder;

/**
 * Info window of the geo map: each Google marker shows the content view kept in its holder
 * (filled by GeoActivity.showMarkers and refreshed by MarkerInfoUpdater).
 */
public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final HashMap<Marker, GeoMarkerViewHolder> viewByMarker = new HashMap<>();

    /** The default window frame is kept; only its contents come from the holder. */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        GeoMarkerViewHolder vh = viewByMarker.get(marker);
        return vh != null ? vh.infoContentView : null;
    }
}
