/*
 * Shows a fixed "service not available" layout under the awards title, with an up arrow that acts
 * as back; it reports no screen title or functionality code, since both getters return null.
 */
package ar.bramevan.custom.macroAwards;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;

public class MacroAwardsServiceNotAvailableActivity extends MacroAppCompatActivity {

    /**
     * <ul>
     * <li>Inflate and show the UI</li>
     * </ul>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards_service_not_available);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.macro_awards_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tracking entry is paired with the exit in the finally block, so every menu selection
        // is closed out even if handling throws.
        ClickTracker.enterMenuItem(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected);
        }
    }

    @Override
    public String getScreenTitle() {
        // A null title and functionality leave this screen without the codes that the other awards
        // screen reports.
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
