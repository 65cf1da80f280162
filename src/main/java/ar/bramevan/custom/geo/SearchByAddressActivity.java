/*
 * Lets the user type an address, turns it into coordinates with the platform Geocoder, and returns
 * them to the calling activity as a result. The search button's listener checks the field, shows a
 * progress dialog and geocodes the text. On a match it puts the LatLng under "addressLatLong" and
 * the typed text under "addressStr" in a RESULT_OK intent, then finishes. When no coordinates come
 * back an error message is shown and the screen stays open. Toolbar up navigation goes back, and
 * both click paths report their exit to ClickTracker in a finally block.
 */
package ar.bramevan.custom.geo;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.ProgressDialogManager;

public class SearchByAddressActivity extends MacroAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558546);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Declared final so the anonymous click listener can read the same field on every click.
        final TextInputLayout inputLayout = (TextInputLayout) findViewById(R.id.et_address);

        Button button = (Button) findViewById(R.id.btn_search);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The click is reported to the instrumentation hook before any work, and the
                // finally block below reports the exit even if the steps in between throw.
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    hideSoftInputKeyboard(view);
                    // validateInput returns true when the field is empty, so the negation means
                    // the search runs only when there is text.
                    if (!validateInput(SearchByAddressActivity.this, inputLayout)
                            && inputLayout.getEditText() != null) {
                        ProgressDialogManager.getInstance().showDialog(SearchByAddressActivity.this);
                        // Find address coordinates
                        LatLng addressLatLong = findAddressLatLong(SearchByAddressActivity.this, inputLayout.getEditText().getText().toString());
                        if (addressLatLong != null) {
                            Intent data = new Intent();
                            data.putExtra("addressLatLong", addressLatLong);
                            data.putExtra("addressStr", inputLayout.getEditText().getText().toString());
                            // The result is set before finish() so the caller receives the intent
                            // with both extras.
                            setResult(Activity.RESULT_OK, data);
                            ProgressDialogManager.getInstance().dismissDialog();
                            finish();
                        } else {
                            showErrorMessage(getString(2131955554), false);
                        }
                    }
                } finally {
                    ClickTracker.exitCallback(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
    }


    // Returns true (and marks the field with an error) when the input is empty
    public static boolean validateInput(SearchByAddressActivity activity, TextInputLayout input) {
        boolean result = false;
        // TextUtils.isEmpty is true only for null or zero length, so input made only of spaces
        // counts as filled.
        if (TextUtils.isEmpty(input.getEditText().getText())) {
            input.setError(activity.getString(2131955639));
            result = true;
        }
        return result;
    }

    @Nullable
    private LatLng findAddressLatLong(@NonNull SearchByAddressActivity activity, @NonNull String addressStr) {
        // Transform the address to coordinates (latitude + longitude)
        Geocoder geocoder = new Geocoder(activity);
        try {
            // Asks for at most one match. A null list falls through to return null. An empty list
            // makes get(0) throw, and the catch also ends in null, as does any geocoder service
            // error.
            List<Address> matches = geocoder.getFromLocationName(addressStr, 1);
            if (matches != null) {
                Address bestMatch = matches.get(0);
                return new LatLng(bestMatch.getLatitude(),
                        bestMatch.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            final int id = item.getItemId();
            // Only the home (up) button is handled here; every item, including home, is still
            // passed to the superclass for its return value.
            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    /**
     * Both overrides return null, so this screen supplies no title or functionality value to the
     * base activity.
     */
    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

}
