/*
 * Builds an EmailVerificationViewModel from the "checkDetail" extra and observes its finishStatus.
 * On SUCCESS it replaces the screen with a SuccessFragment built from the same extras, and on
 * ERROR it shows the error fragment. onRescue receives a CheckDetail and swaps any earlier
 * rescueStatus observer for one that calls validateCheckDetail on SUCCESS and shows an error
 * message on ERROR. The three success actions each set RESULT_OK and finish, after reloading
 * movements or opening ElectronicChecksActivity where that action asks for it.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CheckDetail;

import com.qualevik.dmds.R;

import java.util.Objects;

import unnamed.MacroUtils;
import unnamed.ViewState;
import unnamed.ProgressDialogManager;
import unnamed.RescueFragment2;
import unnamed.SuccessFragment;
import unnamed.EmailVerificationViewModel;
import unnamed.xg1;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

/**
 * Hosts the rescue flow for one e-check. RescueFragment2 collects the request, then
 * RescueResultFragment or an error screen follows. Intent extras are required and must carry
 * "checkDetail".
 */
public class RescueCheckActivity extends MacroAppCompatActivity implements RescueFragment2.RescueListener, SuccessFragment.SuccessFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener {

    public static final String CHANNEL = "node57z@net.technisys.RF.74.04@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-74-04";
    public EmailVerificationViewModel viewModel;

    /**
     * LOADING is not handled here. SUCCESS and ERROR both dismiss the progress dialog shown by the
     * rescueStatus observer.
     */
    public Observer<ViewState> finishStatus = state -> {
        switch (state.status) {
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                showRescueFragment();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                showError(state.error);
                break;
        }
    };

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
        setContentView(2131558541);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        toolbar.setSubtitle(2131955400);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // requireNonNull makes a launch without extras fail here with a NullPointerException. A
        // missing "checkDetail" string is passed to the factory as null.
        viewModel = ViewModelProviders.of(this, new xg1(this, Objects.requireNonNull(getIntent().getExtras()).getString("checkDetail"), ViewState.ofSuccess())).get(EmailVerificationViewModel.class);
        viewModel.finishStatus.observe(this, finishStatus);

        // Runs only on first creation. After a configuration change the FragmentManager restores
        // the current fragment, and committing RescueFragment2 again would replace it.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            // RescueFragment2 receives the full intent extras as its arguments, including
            // "checkDetail".
            Fragment fragment = new RescueFragment2();
            fragment.setArguments(extras);
            fragment.setArguments(getIntent().getExtras());

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container_include, fragment);

            ft.commit();
        }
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
    public void onRescue(CheckDetail checkDetail) {
        // Removing this owner's rescueStatus observers first means repeated rescues keep a single
        // observer, bound to the latest checkDetail.
        viewModel.rescueStatus.removeObservers(this);
        viewModel.rescueStatus.observe(this, state -> {

            switch (state.status) {
                case SUCCESS:
                    viewModel.validateCheckDetail(checkDetail);
                    break;
                case ERROR:
                    ProgressDialogManager.getInstance().dismissDialog();
                    // state.error must hold a string resource id written in decimal. A non-numeric
                    // value throws NumberFormatException.
                    showErrorMessage(getString(Integer.valueOf(state.error)), true);

                    break;
                case LOADING:
                    ProgressDialogManager.getInstance().showDialog(this);
                    break;
            }
        });
    }

    @Override
    public void onPrimaryAction() {
        setResult(Activity.RESULT_OK);

        // finish waits until loadMovements calls back, whatever its result.
        loadMovements((success) -> finish());
    }

    @Override
    public void onSecondaryAction() {
        setResult(Activity.RESULT_OK);
        startActivity(new Intent(this, ElectronicChecksActivity.class));
        finish();
    }

    @Override
    public void onTertiaryAction() {
        setResult(Activity.RESULT_OK);

        finish();
    }

    public final void showError(String errorMsg) {
        // Shows the message with error severity in container_include and passes finish as the
        // callback.
        showFragment(errorMsg, getString(2131952296), MacroUtils.Severity.ERROR, R.id.container_include, this::finish);
    }


    public final void showRescueFragment() {
        // Hides back navigation and replaces the current screen with a SuccessFragment whose
        // arguments are the intent extras.
        hideBackButton();

        Fragment fragment = new SuccessFragment();
        fragment.setArguments(getIntent().getExtras());

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container_include, fragment);

        ft.commit();
    }

}
