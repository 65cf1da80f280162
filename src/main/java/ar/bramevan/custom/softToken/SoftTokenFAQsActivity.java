/*
 * Shows a static FAQ screen. onCreate inflates the layout and installs the toolbar as the action
 * bar with an up arrow, and the menu handler turns that arrow into a normal back press. It reports
 * no screen title and no functionality to the base activity.
 */
package ar.bramevan.custom.softToken;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.ClickTracker2;

public class SoftTokenFAQsActivity extends MacroAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558560);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131955920));
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Interaction tracking wraps the menu callback
        ClickTracker.onItemSelectedEnter(item);
        try {
            // Up is treated as back, and the item still reaches the superclass, whose return value
            // is what the menu reports. The exit call runs on both the normal and the thrown path,
            // so every enter call is paired with an exit.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean actionReturnValue = super.onOptionsItemSelected(item);
            ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.OptionsItemSelected);
            return actionReturnValue;
        } catch (Throwable e) {
            ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
