/*
 * Activity that runs the fund subscription flow: it shows the subscription form, checks operating
 * hours, fetches fund data, asks for confirmation in a dialog, submits the subscription and then
 * shows a success or error screen in the same container. The form calls onSubscriptionRequested
 * with a result callback. Every rejected, failed or cancel-button branch answers that callback
 * with null, while the success path replaces the form instead. The listener methods from the
 * success and error fragment interfaces all end the activity with RESULT_OK. A progress dialog is
 * shown before each remote call and dismissed in each of its callback branches.
 */
package ar.bramevan.custom.fci;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.MacroUtils;
import unnamed.SubscriptionOkFragment;
import unnamed.ConfigManager3;
import unnamed.DateUtils;
import unnamed.ReceiptCallback;
import unnamed.FciFlows;
import unnamed.MutualFundSubscriptionFragment;
import unnamed.SystemUserSession;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.JsonObject;

import unnamed.BanelcoSessionHelper;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class RegisterFCIActivity extends MacroAppCompatActivity implements
        MutualFundSubscriptionFragment.SubscriptionListener, SubscriptionOkFragment.SubscriptionOkListener,
        GeneralErrorFragment3.GeneralErrorListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558539);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.fci_subscription_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The selected fund reference arrives under one key and is handed to the form under
        // another; if the extra is missing, null is passed through.
        String mutualFundSelectedref = getIntent().getStringExtra("mutualFundSelected");
        Fragment fragment = new MutualFundSubscriptionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("mutualFundSel", mutualFundSelectedref);
        fragment.setArguments(arguments);
        // onCreate runs again after recreation, so the form is only committed on first creation
        // and any fragment the system restored is kept.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(2131363123, fragment);
            ft.commit();
        }

        // Runs on every onCreate, including after recreation, whether or not the fragment above
        // was committed.
        String firstUserProductOperator = BanelcoSessionHelper.getSystemUserId();
        SystemUserSession.Companion.checkSystemUserSession(firstUserProductOperator);
    }

    @Override
    public String getFunctionality() {
        // Fixed identifiers that the base activity asks for; fragments hosted here read
        // getScreenTitle to label their requests.
        return "RF-61-06";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.61-06@PR.58@DB-MB-BI";
    }

    @Override
    public void onSubscriptionRequested(MacroAppCompatActivity.ResultCallback2<Object> resultCallback, MutualFund mutualFund, Fund fundSelected, Account accountSelected, AccountItem accountItem, String amount) {
        // Evaluated before the hours check, so the account's permission chain must be non-null
        // even when the request is rejected for time.
        boolean isNewAccountInGFT = FciFlows.isNewAccount(mutualFund, accountSelected.customerOperationPermission.customerOperation.operationId);
        // Outside the fund's hours no request is sent, and the form is released with a null
        // result.
        if (!FciFlows.isWithinOperatingHours(fundSelected)) {
            showErrorMessage(getString(R.string.fci_subscribe_out_of_time), false);
            resultCallback.onResult(null);
        } else {
            ProgressDialogManager.getInstance().showDialog(RegisterFCIActivity.this);
            // On success only the confirmation dialog opens; it keeps resultCallback, which is
            // answered later by the cancel button or by a failed submit.
            FciFlows.fetchFundProcess(accountSelected, fundSelected, mutualFund, isNewAccountInGFT, new ReceiptCallback() {
                @Override
                public void onError(JsonObject jsonObject) {
                    // The error screen replaces the form in its container before the null result
                    // is delivered.
                    showFciResult(getErrorMessage(jsonObject), MacroUtils.getErrorSeverity(jsonObject));
                    ProgressDialogManager.getInstance().dismissDialog();
                    resultCallback.onResult(null);
                }

                @Override
                public void onReceiptReady(JsonObject mutualFunds) {
                    showConfirmationDialog(resultCallback, fundSelected, mutualFund, accountItem, amount);
                    ProgressDialogManager.getInstance().dismissDialog();
                }
            });
        }
    }

    @Override
    public void onRetry() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFirstOptionSelected() {
        // Opens own funds, then finishes with RESULT_OK.
        FciFlows.openOwnFunds(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSecondOptionSelected() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onThirdOptionSelected() {
        // Finishing waits for the holdings callback, and the value that callback receives is
        // ignored.
        FciFlows.openHoldings(this, 1, result -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            int i = item.getItemId();
            // Up navigation behaves as back, and the item is still passed to super afterwards.
            if (i == android.R.id.home) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            // Runs even if the back handling throws, closing the tracking opened above.
            ClickTracker.onExit(ClickTracker.EventType.OptionsItemSelected);
        }
    }

    private void showFciResult(String message, MacroUtils.Severity severity) {
        String positiveLabel = getString(2131952296);
        // Uses the form's container and passes this activity as the listener for the error
        // screen's choices.
        showFragment(message, positiveLabel, severity, 2131363123, this);
    }

    private void showConfirmationDialog(MacroAppCompatActivity.ResultCallback2<Object> resultCallback, final Fund fundSelected, MutualFund mutualFundSelected, AccountItem accountSelected, final String amount) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialoglayout = inflater.inflate(2131558762, null);
        CustomFontTextView campoReferencia = (CustomFontTextView) dialoglayout.findViewById(2131363524);
        campoReferencia.setText(mutualFundSelected.referenceNumber);
        CustomFontTextView campoFondo = (CustomFontTextView) dialoglayout.findViewById(2131363540);
        campoFondo.setText(fundSelected.fundName);
        CustomFontTextView campoPlazo = (CustomFontTextView) dialoglayout.findViewById(2131363552);
        campoPlazo.setText(getString(R.string.fci_subcribe));
        CustomFontTextView campoCuenta = (CustomFontTextView) dialoglayout.findViewById(2131363528);
        campoCuenta.setText(accountSelected.getDescription());

        try {
            // Example: amount "1000" and a stored valuation of "250" give 1000 / 250 = 4.0 shares,
            // which formatShareValue then formats. If the amount does not parse, neither field is
            // set; if the stored quotation is absent or not numeric, the amount is shown but the
            // share count is not.
            double amountDouble = Double.parseDouble(amount);
            CustomFontTextView campoImporte = dialoglayout.findViewById(2131363523);

            campoImporte.setText(fundSelected.currency.shortDesc + MoneyFormat.formatStringAmount(amount));
            double fqDouble = Double.parseDouble(((FairShareQuotation) JsonUtils.getStoredObject(
                    "WF.fairShareQuotationfairShareQuotation", ConfigManager3.getInstance().context)).fairShareValuation);
            String campoCuotasParte = FciFlows.formatShareValue(String.valueOf(amountDouble / fqDouble));
            CustomFontTextView campoQuotasParte = (CustomFontTextView) dialoglayout.findViewById(2131363522);
            campoQuotasParte.setText(campoCuotasParte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomFontTextView campoFecha = (CustomFontTextView) dialoglayout.findViewById(2131363527);
        // The date shown is the device's current date.
        Date todayDate = Calendar.getInstance().getTime();
        String formatedDate = DateUtils.formatDisplayDate(todayDate);
        campoFecha.setText(formatedDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialoglayout)
                .setPositiveButton(2131952274, (dialogInterface, i) -> {
                    ProgressDialogManager.getInstance().showDialog(RegisterFCIActivity.this);
                    subscribeFund(resultCallback, accountSelected, fundSelected, mutualFundSelected, amount);
                })
                .setNegativeButton(R.string.btn_cancel, (dialogInterface, i) -> {
                    // Cancel releases the form with a null result.
                    resultCallback.onResult(null);
                    dialogInterface.dismiss();
                })
                .show();

    }

    private void subscribeFund(MacroAppCompatActivity.ResultCallback2<Object> callback, AccountItem accountSelected, Fund fundSelected, MutualFund mutualFundSelected, String amount) {
        // Hours are checked again because time passes while the confirmation dialog is open.
        if (!FciFlows.isWithinOperatingHours(fundSelected)) {
            ProgressDialogManager.getInstance().dismissDialog();
            String resultMsg = getString(R.string.fci_subscribe_out_of_time);
            showErrorMessage(resultMsg, false);
            callback.onResult(null);
        } else {
            FciFlows.submitSubscription(accountSelected.toAccount(), fundSelected, mutualFundSelected, amount, "", new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject jsonObject) {
                    // The callback is not answered on success; the success screen replaces the
                    // form and a success transaction is logged.
                    ProgressDialogManager.getInstance().dismissDialog();
                    showSuccessScreen();
                    Context context = RegisterFCIActivity.this.getApplicationContext();
                    SystemUserSession.Companion.logTransactionWithContext("SUSCRIPCION-FCI-OK", context);
                }

                @Override
                public void onError(JsonObject jsonObject) {
                    callback.onResult(null);
                    ProgressDialogManager.getInstance().dismissDialog();
                    // Result code 100 is set on every failure before the screen is chosen; the
                    // retry and option methods overwrite it with RESULT_OK if one of them later
                    // finishes the activity.
                    setResult(100);
                    // These two error codes lead to the success screen after the error's severity
                    // and message are stored; any other code shows the error screen.
                    if ("OUTOFTIME_HOLIDAY_FUND_ERROR".equals(MacroUtils.getErrorCmmCode(jsonObject))
                            || "FUND_SUBSCRIPTION_TRANSFEROK_ERROR".equals(MacroUtils.getErrorCmmCode(jsonObject))) {
                        showErrorDetails(jsonObject);
                        showSuccessScreen();
                    } else {
                        showFciResult(getErrorMessage(jsonObject), MacroUtils.getErrorSeverity(jsonObject));
                    }

                    Context context = RegisterFCIActivity.this.getApplicationContext();
                    // Logged on both failure branches, including the two that show the success
                    // screen.
                    SystemUserSession.Companion.logTransactionWithContext("SUSCRIPCION-FCI-FAIL", context);
                }
            });
        }
    }

    private void showErrorDetails(JsonObject jsonObject) {
        ConfigManager3 config = ConfigManager3.getInstance();
        // The severity's string form and the error message are stored under the wf.image and
        // wf.text keys.
        String image = MacroUtils.getErrorSeverity(jsonObject).toString();
        JsonUtils.storeValue(image, "wf.image", config.context);
        ConfigManager3 textConfig = ConfigManager3.getInstance();
        JsonUtils.storeValue(getErrorMessage(jsonObject), "wf.text", textConfig.context);
    }

    private void showSuccessScreen() {
        // popBackStack2 and hideBackButton run before the success fragment replaces the form in
        // the same container.
        popBackStack2();
        hideBackButton();

        // Mark account and mutual fund products for reload
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND);

        // This is the container the form and the error screen use, so the success screen takes the
        // place of whichever one is showing.
        Fragment fragment = new SubscriptionOkFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(2131363123, fragment);
        ft.commit();
    }
}
