/*
 * Runs one check cession step inside a toolbar screen. onCreate reads a subtitle, the check detail
 * JSON and an action id from the intent extras. It then puts a ChequeCessionFragment, carrying the
 * action and the JSON, into the content container. The fragment reports back through the listener
 * callbacks, which open or close the shared progress dialog and swap the content for an error or
 * success fragment. The buttons on those screens then either finish with RESULT_OK or return to
 * ElectronicChecksActivity. createIntent builds the extras that onCreate expects.
 */
package ar.bramevan.custom.echeck.ui.cession;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;

import com.qualevik.dmds.R;

import unnamed.ChequeCessionFragment;
import unnamed.ContentToolbarBinding;
import unnamed.CommonHelpers;
import unnamed.CheckDetailViewModel2;
import unnamed.SuccessFragment;
import unnamed.ErrorFragment;
import unnamed.ProgressDialogManager;
import unnamed.CheckDetailViewModel3;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class QuickActionCessionActivity extends MacroAppCompatActivity implements ChequeCessionFragment.CessionListener, SuccessFragment.SuccessFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener, ErrorFragment.ErrorFragmentListener {

    public static final String SUBTITLE = "SUBTITLE";
    public static final String DETAIL_JSON = "detailJson";
    public static final String ACTION = "action";
    public static final String BTN_NAME = "BTN_NAME";
    public static final String CLARIFICATION_MSG = "CLARIFICATION_MSG";
    public CheckDetailViewModel3 navViewModel;
    /**
     * Starts as "", but onCreate overwrites it with the DETAIL_JSON extra, which is null when that
     * extra is absent. The value is passed to the fragment unchanged.
     */
    public String detailJson = "";
    public CheckDetail checkDetailSelected;
    /**
     * Holds a resource id such as R.id.deposit_cession_action. getInt gives 0 when the ACTION
     * extra is missing, and 0 matches none of the branches in onSuccess.
     */
    public int mAction;

    public static final String FUNCTIONALITY = "RF-73-07";

    /**
     * Channel id that identifies this screen.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.73.07@PR.58@DB-MB-BI";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckDetailViewModel2 viewModel = ViewModelProviders.of(this).get(CheckDetailViewModel2.class);
        ContentToolbarBinding content = DataBindingUtil.setContentView(this,R.layout.content_toolbar);

        String subtitle = "";
        // If the intent has no extras, subtitle stays "", detailJson stays "", mAction stays 0 and
        // checkDetailSelected stays null.
        Bundle subtitleBundle = getIntent().getExtras();
        if (subtitleBundle != null) {
            subtitle = subtitleBundle.getString(SUBTITLE);
            detailJson = subtitleBundle.getString(DETAIL_JSON, null);
            mAction = subtitleBundle.getInt(ACTION);
            checkDetailSelected = null;
            // If parsing throws JsonException, checkDetailSelected stays null and onSuccess
            // shows an empty message.
            try {
                checkDetailSelected = new CheckDetail(new JsonObject(detailJson));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.check_cession);
        toolbar.setSubtitle(subtitle);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must run after setContentView, because the transaction targets R.id.content in the
        // inflated layout.
        setCessionFragment();

    }

    private void setCessionFragment() {
        Fragment chequeCessionFragment = new ChequeCessionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ACTION, mAction);
        // This key is a literal, not DETAIL_JSON, so the fragment reads the JSON under a different
        // name from the intent extra.
        arguments.putString("checkDetailJson", detailJson);
        chequeCessionFragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, chequeCessionFragment);
        transaction.commit();
    }

    /**
     * The extras must match what onCreate reads. SUBTITLE and DETAIL_JSON go in as strings through
     * the helper. ACTION is added separately as an int, so getInt in onCreate finds it.
     */
    public static Intent createIntent(MacroAppCompatActivity context, String subtitle, String detailJson, int action) {
        Bundle bundle = CommonHelpers.createBundle(SUBTITLE, subtitle, DETAIL_JSON, detailJson);
        bundle.putInt(ACTION, action);

        Intent intent = new Intent(context, QuickActionCessionActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onLoading() {
        ProgressDialogManager.getInstance().showDialog(this);
    }

    @Override
    public void onError(String errorMsg) {
        // Closes the dialog opened in onLoading before the content is replaced. Hiding the back
        // button leaves the error fragment's own callbacks as the way out.
        ProgressDialogManager.getInstance().dismissDialog();
        hideBackButton();
        Fragment errorFragment = new ErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        errorFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content, errorFragment);
        transaction.commit();
    }

    @Override
    public void onPrimaryAction() {
        setResult(Activity.RESULT_OK);
        // The result is set before loadMovements, so RESULT_OK is already in place when the
        // callback finishes the activity.
        loadMovements(resp -> {
            finish();
        });
    }


    @Override
    public void onSecondaryAction() {
        Intent intent = new Intent(this, ElectronicChecksActivity.class);
        // With CLEAR_TOP, if ElectronicChecksActivity is already on the back stack, the activities
        // above it are cleared and it comes forward. finish still closes this screen either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTertiaryAction() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(this, ElectronicChecksActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess() {
        ProgressDialogManager.getInstance().dismissDialog();
        String message = "";
        // The message depends on the action. For example, mAction == R.id.endorse_cession_action
        // gives cession_message_endorse. Any other id, or a detail that failed to parse and left
        // checkDetailSelected null, keeps the message "".
        if (checkDetailSelected != null) {
            if (mAction == R.id.deposit_cession_action) {
                message = getString(R.string.cession_message_deposit);
            } else if (mAction == R.id.endorse_cession_action) {
                message = getString(R.string.cession_message_endorse);
            } else if (mAction == R.id.collect_cession_action) {
                message = getString(R.string.cession_message_collect);
            }
        }
        hideBackButton();
        Fragment successFragment = new SuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SuccessFragment.MESSAGE, message);
        successFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content, successFragment);
        transaction.commit();
    }

    @Override
    public void onRetryClicked() {
        Intent intent = new Intent(this, ElectronicChecksActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCloseClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onUnknownError() {
        ProgressDialogManager.getInstance().dismissDialog();
        String errorMessage = getString(R.string.cession_error);
        showErrorMessage(errorMessage, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        try {
            // The toolbar up arrow is handled as back, and the superclass result is still
            // returned. ClickTracker.exit runs on both the normal and the throwing path, so every
            // enter call is paired with an exit.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean ret = super.onOptionsItemSelected((item));
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            return ret;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            throw e;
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
