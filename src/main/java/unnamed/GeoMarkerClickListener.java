/*
 * On a receipt, parses it into an AutomaticCashierItem, attaches that to the marker and opens the
 * marker detail. On error it opens the same detail without attaching anything, so the item keeps
 * whatever cashier data it already had.
 */
package unnamed;

import ar.bramevan.custom.geo.AutomaticCashierItem;
import ar.bramevan.custom.geo.GeoActivity;
import ar.bramevan.custom.geo.GeoMarkerItem;

public class GeoMarkerClickListener implements ReceiptCallback {


    public final GeoActivity activity;
    public final GeoMarkerItem item;

    public GeoMarkerClickListener(GeoActivity activity, GeoMarkerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        AutomaticCashierItem automaticCashier = AutomaticCashierItem.fromJson(jsonObject);
        item.automaticCashierItem = automaticCashier;
        GeoActivity.openMarkerDetail(activity, item);
    }

    @Override
    public void onError(JsonObject error) {
        GeoActivity.openMarkerDetail(activity, item);
    }
}
