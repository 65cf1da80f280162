/*
 * Runs one quick action on an e-check. createIntent packs the texts, the check detail JSON and an
 * action id into extras. onCreate parses the detail and shows a CheckDetailFragment built from
 * them. The progress callbacks onLoading, onSuccess, onFailure and onError manage the progress
 * dialog and replace the screen with a QuickActionsFragment carrying a success message, or with an
 * ErrorFragment. onDepositRequested validates the check through CheckDetailViewModel3. On an
 * accounts state, navigationObserver opens SecondaryECheckActivity in deposit mode and finishes.
 * Retry goes back to ElectronicChecksActivity with CLEAR_TOP, and close finishes with RESULT_OK.
 */
package ar.bramevan.custom.echeck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CheckDetail;

import com.qualevik.dmds.R;

import unnamed.CommonHelpers;
import unnamed.ContentToolbarBinding2;
import unnamed.ErrorFragment;
import unnamed.CheckDetailFragment;
import unnamed.ProgressDialogManager;
import unnamed.QuickActionsFragment;
import unnamed.CheckDetailViewModel3;
import unnamed.QuickActionsViewModel;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.NavigationViewModelFactory;
import unnamed.EmitCheckState;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class QuickActionsActivity extends MacroAppCompatActivity implements CheckDetailFragment.ActionsListener, QuickActionsFragment.OnQuickActionsFragmentInteractionListener, ErrorFragment.ErrorFragmentListener {
    public static final String CHANNEL = "node57z@net.technisys.RF.73.07@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-73-07";
    /**
     * Extra and argument keys. ACTION, BTN_NAME, CLARIFICATION_MSG and DETAIL_JSON are read back
     * in onCreate and forwarded in part to CheckDetailFragment.
     */
    public static final String ACTION = "action";
    public static final String SUBTITLE = "SUBTITLE";
    public static final String BTN_NAME = "BTN_NAME";
    public static final String CLARIFICATION_MSG = "CLARIFICATION_MSG";
    public static final String DETAIL_JSON = "detailJson";
    /**
     * Overwritten from the extras in onCreate. They stay "" only when the intent has no extras,
     * because Bundle.getString returns null for a missing key.
     */
    public String btnName = "";
    public String clarificationMsg = "";
    public String detailJson = "";
    /**
     * Action id from the intent. onSuccess matches it against fixed ids to choose the success
     * message.
     */
    public int mAction;
    /**
     * Null until onDepositRequested first runs. navigationObserver dereferences it on the error
     * path.
     */
    public CheckDetailViewModel3 navViewModel;
    /**
     * Parsed from detailJson in onCreate. It stays null when there are no extras or the JSON fails
     * to parse, and onSuccess then shows an empty message with no deposit option.
     */
    public CheckDetail checkDetailSelected;

    public static Intent createIntent(MacroAppCompatActivity activity, String btnName, String subtitle, String clarificationMsg, String checkDetailJson, int action) {
        Intent intent = new Intent(activity, QuickActionsActivity.class);

        // SUBTITLE and CLARIFICATION_MSG go through CommonHelpers.createBundle, and the other
        // three values are added to that same bundle, so onCreate can find all five keys.
        Bundle extras = CommonHelpers.createBundle(SUBTITLE, subtitle, CLARIFICATION_MSG, clarificationMsg);
        extras.putString(BTN_NAME, btnName);
        extras.putString(DETAIL_JSON, checkDetailJson);
        extras.putInt(ACTION, action);
        intent.putExtras(extras);

        return intent;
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
    public void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QuickActionsViewModel navImp = ViewModelProviders.of(this).get(QuickActionsViewModel.class);

        ContentToolbarBinding2 activityQuickActionsBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_actions);

        String subtitle = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subtitle = bundle.getString(SUBTITLE);
            btnName = bundle.getString(BTN_NAME);
            clarificationMsg = bundle.getString(CLARIFICATION_MSG);
            // A missing key gives null here. A JsonException below is only printed and leaves
            // checkDetailSelected null.
            detailJson = bundle.getString(DETAIL_JSON, null);
            mAction = bundle.getInt(ACTION);
            checkDetailSelected = null;
            try {
                checkDetailSelected = new CheckDetail(new JsonObject(detailJson));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        // subtitle is still "" when the intent had no extras.
        toolbar.setSubtitle(subtitle);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Fragment fm = new CheckDetailFragment();
        // The fragment receives the raw JSON under "checkDetailJson", not the parsed object, along
        // with the clarification, the button text and the action id.
        Bundle arguments = CommonHelpers.createBundle(CLARIFICATION_MSG, clarificationMsg, BTN_NAME, btnName);
        arguments.putInt(ACTION, mAction);
        arguments.putString("checkDetailJson", detailJson);
        fm.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_include, fm);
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
    public void onLoading() {
        // onSuccess, onFailure and onError each dismiss this dialog.
        ProgressDialogManager.getInstance().showDialog(this);
    }

    @Override
    public void onError(String errorMessage) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Back navigation is hidden, and ErrorFragment receives the message under "errorMsg" and
        // replaces the detail screen.
        hideBackButton();

        Fragment fm = new ErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMessage);
        fm.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_include, fm);
        fragmentTransaction.commit();
    }


    @Override
    public void onSuccess() {
        ProgressDialogManager.getInstance().dismissDialog();
        String successMsg = "";
        // Boxed, then unboxed by putBoolean below. It becomes true only for the first action id,
        // and only when the check's status description is exactly "EMITIDO-PENDIENTE".
        Boolean showDeposit = false;

        // With no parsed detail, or an action id that matches no case, the success screen gets an
        // empty message and showDeposit false.
        if (checkDetailSelected != null) {
            switch (mAction) {
                case 2131362884:
                    // equals is called on the status description, so a null description throws
                    // here.
                    showDeposit = checkDetailSelected.eCheckStatusDescription.equals("EMITIDO-PENDIENTE");
                    successMsg = getString(2131955764);
                    break;
                case 2131362885:
                    successMsg = getString(2131955762);
                    break;
                case 2131362886:
                    successMsg = getString(2131955765);
                    break;
                case 2131362887:
                    successMsg = getString(2131955767);
                    break;
                case 2131362896:
                    successMsg = getString(2131955768);
                    break;
                case 2131362897:
                    successMsg = getString(2131955770);
                    break;
                case 2131362898:
                    successMsg = getString(2131955771);
                    break;
            }
        }

        hideBackButton();
        Fragment fm = new QuickActionsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("showDeposit", showDeposit);
        arguments.putString("successMsg", successMsg);
        fm.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_include, fm);
        fragmentTransaction.commit();
    }

    @Override
    public void onFailure() {
        ProgressDialogManager.getInstance().dismissDialog();
        // Unlike onError, this replaces no fragment and only shows a message on the current
        // screen.
        showErrorMessage(getString(2131952988), false);
    }

    @Override
    public void onDepositRequested() {
        // ViewModelProviders hands back the activity-scoped instance, and the factory is used only
        // on first creation. Re-adding the same observer with the same owner is ignored by
        // LiveData, so repeated requests do not stack observers.
        navViewModel = ViewModelProviders.of(this, new NavigationViewModelFactory(this)).get(CheckDetailViewModel3.class);

        navViewModel.navigationLD.observe(this, navigationObserver);

        // Shown before validation starts. navigationObserver dismisses it on both handled
        // outcomes.
        ProgressDialogManager.getInstance().showDialog(this);

        navViewModel.validateCheck(checkDetailSelected);
    }

    public Observer<EmitCheckState> navigationObserver = navigationState -> {
        // Only AccountsSessionState and ErrorState are acted on.
        if (navigationState instanceof EmitCheckState.AccountsSessionState) {
            ProgressDialogManager.getInstance().dismissDialog();
            EmitCheckState.AccountsSessionState state = (EmitCheckState.AccountsSessionState) navigationState;

            Bundle extras = new Bundle();
            // The session, the account list and the token are forwarded as extras. The token goes
            // under "detailJSON", and DEPOSIT_TYPE selects the deposit screen in
            // SecondaryECheckActivity.
            extras.putParcelable(SecondaryECheckActivity.USER_SESSION_KEY, state.getSession());
            extras.putParcelableArrayList("accounts", state.getAccounts());
            extras.putString("detailJSON", state.getToken());
            extras.putInt(SecondaryECheckActivity.FRAGMENT_TYPE_KEY, SecondaryECheckActivity.DEPOSIT_TYPE);

            Intent secondaryIntent = new Intent(this, SecondaryECheckActivity.class);
            secondaryIntent.putExtras(extras);

            // Started with request code 521, which onActivityResult checks. This activity finishes
            // immediately afterwards.
            startActivityForResult(secondaryIntent, 521);
            finish();
        } else if (navigationState instanceof EmitCheckState.ErrorState) {
            ProgressDialogManager.getInstance().dismissDialog();
            EmitCheckState.ErrorState errorState = (EmitCheckState.ErrorState) navigationState;

            showErrorMessage(errorState.getError().getMessage().resolve(this), false);

            // The navigation state is cleared after the error message is shown.
            navViewModel.clearNavigation();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 521 closes this screen. Every other result is ignored.
        if (requestCode == 521 && resultCode == Activity.RESULT_OK) {
            finish();
        }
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
