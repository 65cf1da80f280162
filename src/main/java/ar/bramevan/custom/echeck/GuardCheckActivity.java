/*
 * Runs the guard step for one e-check. onCreate reads the check detail JSON and the account list
 * from the launching intent, keeps only ARS accounts, and seeds a GuardViewModel with them through
 * SessionViewModelFactory. An AccountSelectionFragment lists the ARS account descriptions, and
 * picking a row calls onAccountSelected, which shows the detail and the chosen account in a
 * confirmation dialog. Confirming registers a guardStatus observer that calls guardCheck on
 * SUCCESS. finishStatusObserver then swaps in the success or error screen. Each success action
 * sets RESULT_OK and finishes, after reloading movements or opening ElectronicChecksActivity where
 * that action asks for it.
 */
package ar.bramevan.custom.echeck;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.GuardViewModel;
import unnamed.MacroUtils;
import unnamed.SessionViewModelFactory;
import unnamed.ECheckAccountsDetails;
import unnamed.ViewState;
import unnamed.AccountSelectionFragment;
import unnamed.SuccessFragment;
import unnamed.ProgressDialogManager;
import unnamed.CheckDetailBinding7;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class GuardCheckActivity extends MacroAppCompatActivity implements AccountSelectionFragment.OnAccountSelectedListener, GeneralErrorFragment3.GeneralErrorListener, SuccessFragment.SuccessFragmentInteractionListener {

    /**
     * Returned by getScreenTitle, while FUNCTIONALITY is returned by getFunctionality.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.73.03@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-73-03";
    /**
     * Intent extra keys: ACCOUNTS_KEY holds a parcelable list of ECheckAccount, and
     * DETAIL_JSON_KEY holds the check detail as a JSON string.
     */
    public static final String ACCOUNTS_KEY = "accounts";
    public static final String DETAIL_JSON_KEY = "detailJson";

    /**
     * Created in onCreate and kept so that confirmGuard can observe guardStatus and call
     * guardCheck on the same instance.
     */
    public GuardViewModel viewModel;

    /**
     * Holds the filtered accounts and the parsed detail, and is passed to the view model factory.
     * onAccountSelected reads accounts and fullDetails from it to fill the confirmation dialog.
     */
    public ECheckAccountsDetails guardData;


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
        setContentView(2131558492);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        toolbar.setSubtitle(R.string.guard_subtitle_activity);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The launching intent must carry extras with both keys. A null extras bundle or a missing
        // accounts list throws a NullPointerException on the next lines.
        Bundle extras = getIntent().getExtras();

        String detailJson = extras.getString(DETAIL_JSON_KEY);
        ArrayList<ECheckAccount> accounts = extras.getParcelableArrayList(ACCOUNTS_KEY);
        // Removes every account whose currencyMnemonic is not exactly "ARS". The comparison starts
        // from the literal, so a null mnemonic is removed rather than throwing. The cast requires
        // each element to be an $AutoValue_ECheckAccount. For example, accounts with mnemonics
        // [ARS, USD, ARS] become the two ARS entries.
        accounts.removeIf(account -> !"ARS".equals((($AutoValue_ECheckAccount) account).currencyMnemonic));

        CheckDetail detail = null;
        // A parse failure is only printed. detail stays null and is stored in guardData as null.
        try {
            detail = new CheckDetail(new JsonObject(detailJson));
        } catch (JsonException e) {
            e.printStackTrace();
        }

        guardData = new ECheckAccountsDetails(accounts, detail);

        //We create the viewModel for this activity, so we can inject data into it
        SessionViewModelFactory viewModelFactory = new SessionViewModelFactory(this, guardData, ViewState.ofSuccess());
        // ViewModelProviders returns the same GuardViewModel for this activity across
        // configuration changes, so the factory and its guardData only take effect when the model
        // is first created.
        GuardViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(GuardViewModel.class);

        this.viewModel = viewModel;

        // Bound to this activity's lifecycle. The statuses emitted on finishStatus drive the
        // progress dialog and the final screen.
        viewModel.finishStatus.observe(this, finishStatusObserver);

        // Only ARS accounts are offered for selection
        ArrayList<String> arsAccounts = new ArrayList<>();
        // Collects only descriptions, in list order. The fragment receives strings, not accounts,
        // so onAccountSelected maps the chosen row back by position.
        for (ECheckAccount account : viewModel.guardData.accounts) {
            if ("ARS".equals((($AutoValue_ECheckAccount) account).currencyMnemonic)) {
                arsAccounts.add(account.getDescription());
            }
        }

        Fragment fm = new AccountSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("accountList", arsAccounts);
        fm.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever is in container_include. The success and error screens later
        // take this same container.
        fragmentTransaction.replace(R.id.container_include, fm);
        fragmentTransaction.commit();
    }

    /**
     * Shows the confirmation dialog for the selected account.
     *
     * @param position Selected account (row).
     */
    @Override
    public void onAccountSelected(final int position) {
        // Inflated without a parent so that its root can become the dialog's content view.
        CheckDetailBinding7 detailBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.check_detail_view, null, false);
        detailBinding.setCheckDetail(guardData.fullDetails);
        detailBinding.accountLinear.setVisibility(View.VISIBLE);
        detailBinding.titleAccount.setText(getText(R.string.guard_selector_account_title));
        // position is treated as one-based: row 1 maps to index 0 of guardData.accounts. A
        // position of 0, or one above the list size, throws IndexOutOfBoundsException.
        detailBinding.account.setText(guardData.accounts.get(position-1).getDescription());

        new AlertDialog.Builder(this)
                .setView(detailBinding.getRoot())
                .setTitle(2131952730)
                .setPositiveButton(2131952274, (d, w) -> confirmGuard(position, d, w))
                .setNegativeButton(R.string.btn_cancel, (d, w) -> {
                    d.dismiss();
                }).show();
    }

    public void confirmGuard(int position, DialogInterface d, int w){
        // guardCheck runs only after guardStatus reports SUCCESS, and it uses the row position
        // chosen in the dialog.
        viewModel.guardStatus.observe(this, state -> {
            switch (state.status) {
                case SUCCESS:
                    viewModel.guardCheck(position);
                    break;
                case ERROR:
                    ProgressDialogManager.getInstance().dismissDialog();
                    // On this path state.error must hold a string resource id written as a decimal
                    // integer. A non-numeric value throws NumberFormatException.
                    showErrorMessage(getString(Integer.valueOf(state.error)), true);

                    break;
                case LOADING:
                    ProgressDialogManager.getInstance().showDialog(this);
                    break;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tracker's exit callback runs on both the normal and the throwing path, so every
        // enter is paired with an exit.
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        try {
            // Up navigation behaves like back. The item is still passed to the superclass, and its
            // result is returned.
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
    public void onRetry() {
        // Retry from the error screen ends this activity with RESULT_OK; it does not repeat the
        // request.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * LOADING shows the progress dialog. SUCCESS and ERROR dismiss it before replacing the screen.
     */
    public Observer<ViewState> finishStatusObserver = state -> {
        switch (state.status) {
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();

                showSuccess();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                showError(state.error);
                break;
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(this);
                break;
        }
    };

    public final void showError(String errorMsg) {
        // Shows the message in container_include through the base class, with error severity, and
        // passes finish as the callback.
        showFragment(errorMsg, getString(2131952296), MacroUtils.Severity.ERROR, R.id.container_include, this::finish);
    }


    public final void showSuccess() {
        // Back navigation is hidden before the success screen replaces the account list.
        hideBackButton();

        Fragment fm = new SuccessFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_include, fm);
        fragmentTransaction.commit();
    }

    @Override
    public void onPrimaryAction() {
        // All three success actions report RESULT_OK. This one finishes only after loadMovements
        // calls back, whatever its success flag.
        setResult(Activity.RESULT_OK);

        loadMovements((success) -> finish());
    }

    @Override
    public void onSecondaryAction() {
        setResult(Activity.RESULT_OK);
        // Opens ElectronicChecksActivity as a new screen, then closes this one.
        startActivity(new Intent(this, ElectronicChecksActivity.class));
        finish();
    }

    @Override
    public void onTertiaryAction() {
        setResult(Activity.RESULT_OK);

        finish();
    }

}
