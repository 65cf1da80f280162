/*
 * Runs the public soft-token unlink flow. onCreate reads idTypeMnemonic and idNumber from the
 * launching intent and shows the first unlink fragment. onUnlinkConfirmed then looks up that user
 * through a FallbackSessionHandler wrapping SoftTokenUnlinkCallback. showUnlinkConfirmation pushes
 * a result fragment built from a title and a button label. When clearStack is set, back and the
 * result button log out, and the OK screen's first button always logs out.
 */
package ar.bramevan.custom.softToken;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.FallbackSessionHandler;
import unnamed.SoftTokenErrorFragment;
import unnamed.ProgressDialogManager;
import unnamed.SoftTokenUnlinkCallback;
import unnamed.SoftTokenUnlinkStep1Fragment2;
import unnamed.SystemUserByIdentificationRequest;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.GeneralOkFragment3;
import unnamed.ClickTracker2;

public class SoftTokenPublicUnlinkActivity extends MacroAppCompatActivity implements SoftTokenUnlinkStep1Fragment2.SoftTokenUnlinkStep1Listener, SoftTokenErrorFragment.OnSoftTokenErrorFragmentInteractionListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener {

    /**
     * Returned as the screen title, and through getScreenTitle sent with the lookup request in
     * onUnlinkConfirmed.
     */
    public static final String CHANNEL = "node5z@net.technisys.RF.09.12@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-09-12";

    /**
     * When true, back logs out instead of popping the fragment stack.
     */
    public boolean clearStack;
    /**
     * Filled from the intent extras in onCreate; each is null when its extra is absent.
     */
    public String idTypeMnemonic, idNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558562);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131955921));
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        idTypeMnemonic = getIntent().getStringExtra("idTypeMnemonic");
        idNumber = getIntent().getStringExtra("idNumber");

        SoftTokenUnlinkStep1Fragment2 newFragment = new SoftTokenUnlinkStep1Fragment2();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, newFragment);
        // On recreation the fragment manager restores the previous fragment itself, so the
        // transaction is built but only committed on a fresh start.
        if (savedInstanceState == null) transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Interaction tracking wraps the menu callback
        ClickTracker.onItemSelectedEnter(item);
        try {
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
    public void onUnlinkConfirmed() {
        ProgressDialogManager.getInstance().showDialog(this);

        final SoftTokenUnlinkCallback listener = new SoftTokenUnlinkCallback(this);
        final FallbackSessionHandler fallbackSessionHandler = new FallbackSessionHandler(this, listener);

        SystemUserByIdentificationRequest request = new SystemUserByIdentificationRequest(idTypeMnemonic, idNumber, BanelcoSessionHelper.getChannelMnemonic());

        // getScreenTitle supplies CHANNEL, and the response reaches SoftTokenUnlinkCallback
        // through the fallback handler.
        request.send(getScreenTitle(), fallbackSessionHandler);
    }

    public static void showUnlinkConfirmation(SoftTokenPublicUnlinkActivity activity) {
        // Hides back, then pushes the fragment with the title as param1 and the button text as
        // param2, tagged "step1".
        activity.hideBackButton();
        String title = activity.getString(2131956283);
        String buttonTitle = activity.getString(2131952283);
        SoftTokenErrorFragment newFragment = new SoftTokenErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        bundle.putString("param2", buttonTitle);
        newFragment.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("step1");
        transaction.replace(R.id.frame, newFragment);
        transaction.commit();
    }

    @Override
    public void onButtonClicked() {
        // Goes through the override below, so the button also logs out when clearStack is set.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (clearStack) {
            logout();
        } else {
            super.onBackPressed();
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

    @Override
    public void onModoButtonClicked() {
    }

    @Override
    public void onBtn1Clicked() {
        // Logs out regardless of clearStack.
        logout();
    }
}
