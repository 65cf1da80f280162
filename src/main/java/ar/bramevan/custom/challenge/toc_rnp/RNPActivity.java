/*
 * Hosts the RNP flow. It reads an RNPNavigator and RNPParameters from the launch Intent, uses the
 * parameters' title for the toolbar and window, and places an RnpFragment built from both into the
 * frame container. onCreate expects both extras under NAVIGATOR_KEY and RNP_PARAMETERS, which is
 * the Intent that createIntent builds. When a result for VALIDATE_CARD_CODE arrives with RESULT_OK
 * and data, the soft token state is copied into this activity's own result and the activity
 * finishes.
 */
package ar.bramevan.custom.challenge.toc_rnp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import com.qualevik.dmds.R;

import unnamed.RnpFragment;

public class RNPActivity extends MacroAppCompatActivity {

    //registration functionality constants
    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.53.01@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "53-01";

    public static final String NAVIGATOR_KEY = "navigator";
    public static final String RNP_PARAMETERS = "rnpParameters";
    public RNPParameters mRnpParameters;
    public RNPNavigator mNavigator;

    public static final String SOFT_TOKEN_MANAGEMENT_STATE_FROM_VALIDATE_CARD = "softTokenManagementStateFromValidateCard";
    public static final int VALIDATE_CARD_CODE = 3001;


    /**
     * Both values travel as Parcelables, so they must round-trip through their CREATORs to reach
     * onCreate.
     */
    public static Intent createIntent(MacroAppCompatActivity from, RNPNavigator navigator, RNPParameters rnpParameters) {
        Bundle params = new Bundle();
        params.putParcelable(NAVIGATOR_KEY, navigator);
        params.putParcelable(RNP_PARAMETERS, rnpParameters);

        Intent intent = new Intent(from, RNPActivity.class);
        intent.putExtras(params);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK, or that carries no data, is ignored and the activity stays
        // open.
        if (requestCode == VALIDATE_CARD_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    SoftTokenManagementState softTokenManagementState = data.getParcelableExtra(SOFT_TOKEN_MANAGEMENT_STATE_FROM_VALIDATE_CARD);
                    Intent returnIntent = new Intent();
                    // The state is passed on under a different key,
                    // "softTokenManagementStateFromRNP", which is the key the caller of this
                    // activity must read.
                    returnIntent.putExtra("softTokenManagementStateFromRNP", softTokenManagementState);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle params = getIntent().getExtras();

        // The content view is set before findViewById, which otherwise would not find the toolbar.
        setContentView(2131558537);

        if (params != null) {
            mNavigator = params.getParcelable(NAVIGATOR_KEY);
            mRnpParameters = params.getParcelable(RNP_PARAMETERS);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle((($AutoValue_RNPParameters) mRnpParameters).title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        // The fragment receives the same navigator and parameters read from the extras, and
        // replace leaves it as the only fragment in R.id.frame.
        final RnpFragment mFragment = RnpFragment.newInstance2(mNavigator, mRnpParameters);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, mFragment);
        ft.addToBackStack(null);
        ft.commit();

        setTitle((($AutoValue_RNPParameters) mRnpParameters).title);

    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public String getScreenTitle() {

        return REGISTRATION_CHANNEL;

    }

    @Override
    public String getFunctionality() {

        return FUNCTIONALITY;
    }

}
