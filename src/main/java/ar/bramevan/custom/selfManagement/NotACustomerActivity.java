/*
 * Screen that shows NotACustomerFragment below a toolbar with an up button and reacts to the
 * fragment's two actions. The first action closes the screen; the second opens a URL from a string
 * resource in a Custom Tab. Options-item clicks are wrapped in tracking calls. The functionality
 * code and channel string are returned by the two overridden getters.
 */
package ar.bramevan.custom.selfManagement;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.NotACustomerFragment;

public class NotACustomerActivity extends MacroAppCompatActivity implements NotACustomerFragment.NotACustomerFragmentListener {
    public static final String FUNCTIONALITY = "52-00";
    public static final String CHANNEL = "node2z@net.technisys.RF.52.00@PR.58@DB-MB-BI";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558521);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.fu_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            NotACustomerFragment notACustomerFragment = new NotACustomerFragment();
            // The fragment is added only when there is no saved state; otherwise the restored one is kept.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(2131363123, notACustomerFragment);
            transaction.commit();
        }
    }

    @Override
    public void onFirstActionSelected() {
        finish();
    }

    @Override
    public void onSecondActionSelected() {
        // Builds a default Custom Tabs intent on each call and opens the URL held in the string
        // resource.
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(getString(2131954772)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The instrumentation hook sees every item before any handling takes place.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            // On the matching item the activity goes back but does not return early, so the base
            // class still receives the item and decides the returned value.
            if (item.getItemId() == 16908332) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker.ClickEvent clickEvent = null;
            // ClickTracker.exit runs on both the normal and the throwing path, so each tracked
            // click is closed; the caught throwable is rethrown unchanged.
            ClickTracker.exit(clickEvent.OptionsItemSelected);
            return handled;
        } catch (Throwable throwable) {
            ClickTracker.exit(((ClickTracker.ClickEvent) null).OptionsItemSelected);
            throw throwable;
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
