/*
 * Hosts either the check emission screen or the electronic deposit screen, chosen by the
 * FRAGMENT_TYPE_KEY extra, in container_include. The whole intent extras bundle becomes that
 * fragment's arguments. The toolbar subtitle is first set from SUBTITLE_KEY, and
 * setToolbarSubtitle is then called with a fixed string for the chosen type. Result callbacks hide
 * back navigation when the flow ends, return to ElectronicChecksActivity on retry, and finish with
 * RESULT_OK on close.
 */
package ar.bramevan.custom.echeck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.EmitCheckFragment;
import unnamed.ElectronicDepositFragment;
import unnamed.ResultFragment;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

/**
 * Activity used as a secondary flow for emit check functionality.
 */
public class SecondaryECheckActivity extends MacroAppCompatActivity implements ResultFragment.ResultListener {

    /**
     * Extra keys read here. QuickActionsActivity uses FRAGMENT_TYPE_KEY, USER_SESSION_KEY and
     * DEPOSIT_TYPE when it opens the deposit screen.
     */
    public static final String SUBTITLE_KEY = "subtitle";
    public static final String FRAGMENT_TYPE_KEY = "fragmentType";
    public static final String USER_SESSION_KEY = "userSession";

    /**
     * The accepted FRAGMENT_TYPE_KEY values. Any other value, including the 0 that getInt returns
     * for a missing key, makes onCreate throw.
     */
    public static final int DEPOSIT_TYPE = 1;
    public static final int EMISSION_TYPE = 2;

    public static final String CHANNEL = "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-73-00";

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559377);

        // Extras must be present, since both reads below dereference them without a null check.
        Bundle extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        // A missing SUBTITLE_KEY yields a null subtitle here.
        toolbar.setSubtitle(extras.getString(SUBTITLE_KEY));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        Bundle bundle = getIntent().getExtras();
        int fragmentType = bundle.getInt(FRAGMENT_TYPE_KEY);

        Fragment fragment;

        switch (fragmentType) {
            case EMISSION_TYPE:
                setToolbarSubtitle(getString(2131955913));
                fragment = new EmitCheckFragment();
                // The fragment gets the full extras bundle, so keys set by the caller, such as
                // USER_SESSION_KEY and "accounts", are available to it.
                fragment.setArguments(bundle);
                break;
            case DEPOSIT_TYPE:
                setToolbarSubtitle(getString(2131952850));
                fragment = new ElectronicDepositFragment();
                fragment.setArguments(bundle);
                break;
            default:
                // Fails before any fragment is committed. For example, a type of 0 gives "Unknown
                // fragment type: 0".
                throw new IllegalArgumentException("Unknown fragment type: " + fragmentType);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_include, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker.exitCallback(ClickTracker.CallbackType.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker.exitCallback(ClickTracker.CallbackType.OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public void onResultFinished() {
        // Only hides back navigation. The result screen stays and the activity keeps running.
        hideBackButton();
    }

    @Override
    public void onRetryClicked() {
        Intent intent = new Intent(this, ElectronicChecksActivity.class);
        // CLEAR_TOP closes the activities above an existing ElectronicChecksActivity so that it
        // comes to the front. This one then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCloseClicked() {
        // Reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
