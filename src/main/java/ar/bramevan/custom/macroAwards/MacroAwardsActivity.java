/*
 * Hosts the awards screen: it sets up a toolbar with an up arrow, then fills the main content
 * frame with one of two fragments, chosen by a flag in the launching intent. A true
 * "NOT_SUBSCRIBED" value in the "extraData" bundle selects NotSubscribedFragment. Any other case,
 * including a missing bundle, selects PointsFragment. The up arrow goes through the normal back
 * handling, and the screen title and functionality codes come from the two constants.
 */
package ar.bramevan.custom.macroAwards;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.NotSubscribedFragment;
import unnamed.PointsFragment;

public class MacroAwardsActivity extends MacroAppCompatActivity {

    public static final String CHANNEL = "node57z@net.technisys.RF.17.00@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-17-00";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macro_awards);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.macro_awards_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When the intent has no "extraData" bundle, data is null and the else branch runs, so a
        // launch without extras shows the points view.
        Bundle data = this.getIntent().getBundleExtra("extraData");

        if(data != null && data.getBoolean("NOT_SUBSCRIBED")){
            Fragment fragment = new NotSubscribedFragment();
            popBackStack2();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.main_content_frame, fragment);
            t.commit();
        } else {
            // PointsFragment reaches this activity through a static field, so the field is set
            // before the fragment is created and attached by the transaction below.
            PointsFragment.currentActivity = this;
            Fragment fragment = new PointsFragment();
            popBackStack2();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.main_content_frame, fragment);
            t.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracking is opened here and closed in the finally block, so the exit event is recorded
        // even when the back handling or super throws.
        ClickTracker.enterMenuItem(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                // After going back, the item is still passed to super, whose return value becomes
                // the result.
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected);
        }
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }


}
