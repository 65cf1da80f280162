/*
 * Shows the electronic-check terms screen: onCreate sets up the toolbar with an up arrow and
 * places EcheckTermsFragment in the operation container, registering this activity as its
 * listener.
 */
package ar.bramevan.custom.echeck;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.ActionTracker;
import unnamed.ClickTracker;
import unnamed.EcheckTermsFragment;

public class ElectronicCheckTermsAndConditionsActivity extends MacroAppCompatActivity implements EcheckTermsFragment.Listener {

    @Override
    public String getFunctionality() {
        return "RF-73-00";
    }

    /**
     * Fixed screen identifier for functionality RF-73-00, returned as a literal.
     */
    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558472);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setSupportActionBar(toolbar);

        EcheckTermsFragment termsFragment = new EcheckTermsFragment();
        // The listener is assigned directly on the fragment's field rather than passed through
        // arguments.
        termsFragment.mListener = this;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The container is made visible before the fragment is placed in it.
        findViewById(R.id.operationContainer).setVisibility(View.VISIBLE);
        fragmentTransaction.replace(R.id.operationContainer, termsFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelected(item);
        try {
            int id = item.getItemId();

            // The up arrow is handled as a back press, then the item still goes to super.
            // leaveAction runs on both the normal and the throwing path, and the Throwable is
            // rethrown.
            if (id == android.R.id.home) {
                onBackPressed();
            }

            boolean handled = super.onOptionsItemSelected(item);
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            throw e;
        }
    }
}
