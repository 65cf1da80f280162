/*
 * Plain holder pairing an info content view with a GeoMarkerItem.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.geo.GeoMarkerItem;

public class GeoMarkerViewHolder {

    public View infoContentView;
    public GeoMarkerItem geoMarkerItem;
}
