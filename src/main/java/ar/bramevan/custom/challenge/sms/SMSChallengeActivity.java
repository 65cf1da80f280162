/*
 * Activity that hosts the SMS challenge. createIntent puts the challenge parameters and the
 * navigator into the extras. onCreate reads them back, takes the title from the parameters for the
 * toolbar, and on first creation places an SMSChallengeFragment built from the same two objects.
 * The two getters return the fixed functionality code and channel string.
 */
package ar.bramevan.custom.challenge.sms;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

public class SMSChallengeActivity extends MacroAppCompatActivity {
    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.53.01@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "53-01";
    public String mTitle;
    public SMSChallengeParameters smsChallengeParameters;
    public SMSChallengeNavigator mNavigator;

    /**
     * The bundle keys must match the ones onCreate reads, and both objects must be Parcelable to
     * travel in the intent.
     */
    public static Intent createIntent(final MacroAppCompatActivity activity, final SMSChallengeParameters initialParameters,
                                      final SMSChallengeNavigator navigator) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("initialParameters", initialParameters);
        bundle.putParcelable("navigator", navigator);
        final Intent intent = new Intent(activity, SMSChallengeActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();

        setContentView(2131558429);

        // With no extras, mTitle stays null and the fragment below is created with null parameters
        // and a null navigator.
        if (null != extras) {
            smsChallengeParameters = extras.getParcelable("initialParameters");
            // The cast works only when the parcel was rebuilt as the generated subclass, which
            // exposes the title field directly.
            mTitle = (($AutoValue_SMSChallengeParameters) smsChallengeParameters).title;
            mNavigator = extras.getParcelable("navigator");
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(mTitle);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only on first creation; on recreation the restored fragment is kept with its state.
        if (savedInstanceState == null) {
            final SMSChallengeFragment smsChallengeFragment = SMSChallengeFragment.newInstance(smsChallengeParameters, mNavigator);
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_sms_challenge_fragment, smsChallengeFragment);
            fragmentTransaction.commit();
        }

        // Sets the activity title as well as the toolbar title, so both show the same text.
        setTitle(mTitle);
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        // This returns the channel constant, not mTitle.
        return REGISTRATION_CHANNEL;
    }
}
