/*
 * Shows one map marker passed in the Intent, and optionally its distance from an origin passed
 * alongside it. onCreate inflates the ATM layout when the item has an automaticCashierItem, and
 * the plain layout otherwise. It fills in name and street and, for an ATM, switches three icons
 * between their enabled and disabled drawables. It then stacks that view in a vertical
 * LinearLayout, adding a distance line when an origin is present. A tap on the detail calls
 * openInMaps, and the up arrow goes back.
 */
package ar.bramevan.custom.geo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.bramevan.MacroAppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.qualevik.dmds.R;

import java.util.Locale;

import unnamed.ProgressDialogManager;

/**
 * Detail of one map marker: its name and street (for an ATM also the pesos, dollars and deposit
 * availability), and its distance from the chosen address or the user's position. Tapping the
 * detail opens the place in a maps app.
 */
public class MarkerDetailActivity extends MacroAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map shows the progress dialog before opening this screen.
        ProgressDialogManager.getInstance().dismissDialog();
        // The caller must put a GeoMarkerItem under geoMarkerItem, since item is dereferenced
        // without a null check. The origin under myLocationCustom may be absent, in which case no
        // distance is shown.
        GeoMarkerItem item = getIntent().getParcelableExtra("geoMarkerItem");
        LatLng origin = getIntent().getParcelableExtra("myLocationCustom");

        AutomaticCashierItem cashier = item.automaticCashierItem;
        View info = LayoutInflater.from(this).inflate(cashier != null ? R.layout.marker_info_view_atm : R.layout.marker_info_view, null);
        ((TextView) info.findViewById(R.id.name)).setText(item.name);
        ((TextView) info.findViewById(R.id.address)).setText(item.street);
        if (cashier != null) {
            ((ImageView) info.findViewById(R.id.atm_marker_pesos)).setImageResource(cashier.availablePesos ? R.drawable.ic_atm_pesos_enabled : R.drawable.ic_atm_pesos_disabled);
            ((ImageView) info.findViewById(R.id.atm_marker_dollars)).setImageResource(cashier.availableDollar ? R.drawable.ic_atm_dollars_enabled : R.drawable.ic_atm_dollars_disabled);
            ((ImageView) info.findViewById(R.id.atm_marker_deposit)).setImageResource(cashier.depositPacket ? R.drawable.ic_atm_deposit_enabled : R.drawable.ic_atm_deposit_disabled);
        }
        info.setOnClickListener(v -> openInMaps(item));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(info);
        if (origin != null) {
            float[] meters = new float[1];
            // distanceBetween writes the distance in meters into meters[0], so the array needs at
            // least one slot.
            Location.distanceBetween(origin.latitude, origin.longitude, item.latitude, item.longitude, meters);
            TextView distance = new TextView(this);
            // Under 1000 m the distance is shown rounded to whole meters, otherwise in kilometers
            // with one decimal. For example, 850.4 m shows as 850, and 12345 m shows as 12.3 with
            // the default locale's decimal separator.
            distance.setText(meters[0] < 1000
                    ? getString(R.string.geo_marker_distance_mts, String.valueOf(Math.round(meters[0])))
                    : getString(R.string.geo_marker_distance_kms, String.format(Locale.getDefault(), "%.1f", meters[0] / 1000f)));
            content.addView(distance);
        }
        setContentView(content);
        setTitle(item.name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** A device without a maps app leaves the detail as it is. */
    public final void openInMaps(GeoMarkerItem item) {
        // Locale.US keeps a decimal point in the coordinates whatever the device locale. The name
        // is URI-encoded, so spaces or parentheses in it cannot break the label. For example,
        // latitude -34.6 is written as -34.600000.
        Uri place = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", item.latitude, item.longitude,
                item.latitude, item.longitude, Uri.encode(item.name)));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, place));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        // Returns no screen title; the title shown is item.name, set in onCreate.
        return null;
    }

    @Override
    public String getFunctionality() {
        // Same functionality code that MarkersFilterActivity returns.
        return "RF-60-02";
    }
}
