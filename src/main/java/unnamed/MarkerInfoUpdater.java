/*
 * Fills a map marker's info window once the cashier status request answers. Each callback sets
 * item.statusLoaded, stores a content view in infoHolder.infoContentView, and then hides and
 * reshows the marker's window.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.geo.AutomaticCashierItem;
import ar.bramevan.custom.geo.GeoActivity;
import ar.bramevan.custom.geo.GeoMarkerItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.gms.maps.model.Marker;

public class MarkerInfoUpdater implements ReceiptCallback {

	public final GeoActivity activity;
	public final GeoMarkerItem item;
	public final GeoMarkerViewHolder infoHolder;
	public final Marker marker;

	@Override
	public void onError(JsonObject error) {
		item.statusLoaded = true;
		View infoContentView = infoHolder.infoContentView;
		// The error path keeps the existing content view and only swaps the text and colour of one
		// text view in it.
		TextView infoDirection = (CustomFontTextView) infoContentView.findViewById(2131364372);
		infoDirection.setText(activity.getString(R.string.geo_no_cashier_no_money));
		infoDirection.setTextColor(activity.getResources().getColor(R.color.cmm_error_verdeValido));
		infoHolder.infoContentView = infoContentView;
		// Hiding and then showing the window makes the map draw it again. Without this, the open
		// window would keep its old content.
		marker.hideInfoWindow();
		marker.showInfoWindow();
	}

	@Override
	public void onReceiptReady(JsonObject json) {
		this.item.statusLoaded = true;
		// The success path caches the parsed cashier on the item and builds a fresh view with
		// GeoActivity.createInfoView.
		AutomaticCashierItem automaticCashierItem = AutomaticCashierItem.fromJson(json);
		this.item.automaticCashierItem = automaticCashierItem;
		View infoContentView = GeoActivity.createInfoView(activity,item,automaticCashierItem);
		infoHolder.infoContentView = infoContentView;
		marker.hideInfoWindow();
		marker.showInfoWindow();
	}

	public MarkerInfoUpdater(GeoActivity activity, GeoMarkerItem item, GeoMarkerViewHolder infoHolder, Marker marker) {
		this.activity = activity;
		this.item = item;
		this.infoHolder = infoHolder;
		this.marker = marker;
	}
}
