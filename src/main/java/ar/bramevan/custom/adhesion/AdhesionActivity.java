/*
 * Hosts the adhesion screen. It is started through createIntent with a self-management state and a
 * respondent user packed as parcelable extras, and onCreate reads them back. onCreate then shows a
 * progress dialog and asks CustomerRequests.fetchAdhesionData for the adhesion data, handing the
 * result to an AdhesionNavigationCallback built on this activity. handleError is the static
 * failure path: it dismisses that dialog and shows a status dialog that goes to the welcome
 * screen. Back navigation depends on clearTop: when it is set, back logs out; otherwise the
 * activity finishes once only one fragment back-stack entry remains, and a retry from the general
 * error fragment also logs out.
 */
package ar.bramevan.custom.adhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.CustomerRequests;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralErrorFragment3;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.AdhesionNavigationCallback;
import unnamed.ProgressDialogManager;

public class AdhesionActivity extends MacroAppCompatActivity implements GeneralErrorFragment3.GeneralErrorListener {

    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.50.03@PR.58@DB-MB-BI";
    /**
     * Functionality code that AdhesionDatosEmailNavigator also uses to look up adhesion form
     * fields in ConfigManager3.
     */
    public static final String FUNCTIONALITY = "50-03";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String ADHESION_STEP_2_FRAGMENT = "adhesionStep2Fragment";
    public RespondentUser mRespondentUser;
    public static final String RESPONDENT_USER_KEY = "respondentUser";
    public static final String ADHESION_FORM_KEY = "adhesionForm";
    public SelfManagementState mSelfManagementState;
    /**
     * Read only by onBackPressed, where true makes back log out instead of popping fragments.
     */
    public boolean clearTop;

    /**
     * Static so that callbacks holding the activity can report a failed request. The dialog shown
     * by onCreate is dismissed first; then the message and severity taken from data drive a status
     * dialog that returns to the welcome screen.
     */
    public static void handleError(AdhesionActivity adhesionActivity, JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        adhesionActivity.showStatusDialogGoWelcome(adhesionActivity.getErrorMessage(data),
                MacroUtils.getErrorSeverity(data), true);
    }

    /**
     * Both extras are stored under the keys onCreate reads back; respondentActivity only supplies
     * the Context for the explicit intent.
     */
    public static Intent createIntent(RespondentUser respondentUser, SelfManagementState selfManagementState,
                                   MacroAppCompatActivity respondentActivity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("selfManagementState", selfManagementState);
        bundle.putParcelable(RESPONDENT_USER_KEY, respondentUser);

        Intent intent = new Intent(respondentActivity, AdhesionActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (clearTop) {
            logout();
        } else {
            // With a single back-stack entry, popping would leave an empty container, so the
            // activity is closed instead.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras may be absent; both fields then stay null, and a null user is what
        // fetchAdhesionData receives.
        Bundle extras = intent.getExtras();
        setContentView(2131558434);
        if (extras != null) {
            mSelfManagementState = extras.getParcelable("selfManagementState");
            mRespondentUser = extras.getParcelable(RESPONDENT_USER_KEY);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131951767));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The dialog stays up until a response handler dismisses it, for example handleError.
        ProgressDialogManager.getInstance().showDialog(AdhesionActivity.this);

        CustomerRequests.fetchAdhesionData(
                mRespondentUser,
                this,
                new AdhesionNavigationCallback(this)
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            int itemId = item.getItemId();
            // The toolbar up arrow goes through onBackPressed so it obeys the same clearTop and
            // back-stack rules; the item is still passed to the superclass afterwards.
            if (itemId == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker.leaveAction(((ClickTracker.ClickEvent) null).OptionsItemSelected);
            return handled;
        } catch (Throwable throwable) {
            // leaveAction runs on the throwing path as well, so the tracked action is closed
            // whether or not the superclass throws.
            ClickTracker.leaveAction(((ClickTracker.ClickEvent) null).OptionsItemSelected);
            throw throwable;
        }
    }

    @Override
    public void onRetry() {
        logout();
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
