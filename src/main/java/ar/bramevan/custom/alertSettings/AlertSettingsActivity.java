/*
 * Entry menu for alert settings. onCreate makes a button visible for each product type the session
 * reports operations for, and wires it to a static click handler. Each handler shows a progress
 * dialog and starts a session refresh or data request with a callback object, which is left to
 * dismiss the dialog. The static open* helpers start the per-product list screens with request
 * code ALERT_SETTINGS. onActivityResult closes this menu when a child returns result 20.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

import unnamed.AccountAlertsCallback;
import unnamed.AlertCallbackWrapper;
import unnamed.AlertDataRequest;
import unnamed.AlertSettingsCallback;
import unnamed.AlertSettingsListener;
import unnamed.AlertSettingsPresenter;
import unnamed.BanelcoSessionHelper;
import unnamed.CardDataCallbackWrapper;
import unnamed.ClickTracker;
import unnamed.CreditCardAlertsCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.ProgressDialogManager;

public class AlertSettingsActivity extends MacroAppCompatActivity {

    /**
     * Request code shared by all four list screens; onActivityResult never compares it, so it only
     * tags the launches.
     */
    public static final int ALERT_SETTINGS = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alert_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.alert_settings_title));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Account alerts are offered when there is at least one current or savings account
        // operation. Buttons are only ever made visible here; a type with zero operations keeps
        // the visibility the layout gives it.
        if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.CURRENT_ACCOUNT) > 0
                || BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.SAVING_ACCOUNT) > 0) {
            CustomFontButton btnAlertAccount = findViewById(R.id.act_alert_settings_btn_for_accounts);
            btnAlertAccount.setVisibility(View.VISIBLE);
            // The lambdas pass this activity into the static handlers, which take it as an
            // explicit parameter.
            btnAlertAccount.setOnClickListener(view -> onAccountAlertsClick(this, view));
        }

        // One check reveals both card buttons together, so a user with only debit cards also sees
        // the credit-card button, and the reverse.
        if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.CREDIT_CARD) > 0
                || BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.DEBIT_CARD) > 0) {
            CustomFontButton btnAlertCreditCard = findViewById(R.id.act_alert_settings_btn_for_credit_cards);
            btnAlertCreditCard.setVisibility(View.VISIBLE);
            btnAlertCreditCard.setOnClickListener(view -> onCreditCardAlertsClick(this, view));

            CustomFontButton btnAlertDebitCard = findViewById(R.id.act_alert_settings_btn_for_debit_cards);
            btnAlertDebitCard.setVisibility(View.VISIBLE);
            btnAlertDebitCard.setOnClickListener(view -> onDebitCardAlertsClick(this, view));
        }

        if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.LOAN) > 0) {
            CustomFontButton btnAlertLoan = findViewById(R.id.act_alert_settings_btn_for_loans);
            btnAlertLoan.setVisibility(View.VISIBLE);
            btnAlertLoan.setOnClickListener(view -> onLoanAlertsClick(this, view));
        }

        if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.FIXED_TERM) > 0) {
            CustomFontButton btnAlertFixedTerm = findViewById(R.id.act_alert_settings_btn_for_fixed_terms);
            btnAlertFixedTerm.setVisibility(View.VISIBLE);
            btnAlertFixedTerm.setOnClickListener(view -> onFixedTermAlertsClick(this, view));
        }
    }

    @Override
    public String getScreenTitle() {
        return "node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return "08-00";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            // Handle item selection
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
        }
    }

    /**
     * Refreshes the session's accounts under the alert-configuration page key;
     * AccountAlertsCallback receives the result once the refresh finishes.
     */
    public static void onAccountAlertsClick(AlertSettingsActivity alertSettingsActivity, View view){
        DynatraceInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(alertSettingsActivity);
            AccountAlertsCallback decoratedCallback = new AccountAlertsCallback(alertSettingsActivity);
            BanelcoSessionHelper.refreshAccounts("ROL@ConfiguracionAlertas", decoratedCallback);
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }

    public static void onCreditCardAlertsClick(AlertSettingsActivity alertSettingsActivity, View view){
        DynatraceInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(alertSettingsActivity);
            CreditCardAlertsCallback alertCallback = new CreditCardAlertsCallback(alertSettingsActivity);
            String systemuserId = BanelcoSessionHelper.getUserId();
            // The user id is used both as the refresh identifier and as an argument to
            // AlertCallbackWrapper, which wraps the credit-card callback.
            BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.CREDIT_CARD, systemuserId, "ROL@ConfiguracionAlertas", new AlertCallbackWrapper(systemuserId, alertCallback));
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }

    public static void onDebitCardAlertsClick(AlertSettingsActivity alertSettingsActivity, View view){
        DynatraceInstrumentation.onClickEnter(view);
        try {
            // Debit cards skip the session refresh and instead go through fetchAlertData's
            // dedicated request.
            alertSettingsActivity.fetchAlertData();
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }

    public static void onLoanAlertsClick(AlertSettingsActivity alertSettingsActivity, View view){
        DynatraceInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(alertSettingsActivity);
            // Loans and fixed terms use the same refreshOperations call as credit cards, each with
            // its own callback class and no wrapper.
            AlertSettingsPresenter callback = new AlertSettingsPresenter(alertSettingsActivity);
            String systemuserId = BanelcoSessionHelper.getUserId();
            BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.LOAN, systemuserId, "ROL@ConfiguracionAlertas", callback);
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }

    public static void onFixedTermAlertsClick(AlertSettingsActivity alertSettingsActivity, View view){
        DynatraceInstrumentation.onClickEnter(view);
        try {
            ProgressDialogManager.getInstance().showDialog(alertSettingsActivity);
            AlertSettingsListener callback = new AlertSettingsListener(alertSettingsActivity);
            String systemuserId = BanelcoSessionHelper.getUserId();
            BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.FIXED_TERM, systemuserId, "ROL@ConfiguracionAlertas", callback);
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }

    /**
     * Builds an AlertDataRequest from the session's user id, the page key and the customer's
     * identification type and number. It sends the request tagged with this screen's title, and
     * CardDataCallbackWrapper passes the reply on to AlertSettingsCallback.
     */
    private void fetchAlertData(){
        ProgressDialogManager.getInstance().showDialog(this);
        AlertSettingsCallback decoratedCallback = new AlertSettingsCallback(this);
        String operationId = BanelcoSessionHelper.getUserId();
        String pageName = "ROL@ConfiguracionAlertas";
        String identificationType = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        String identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        AlertDataRequest request = new AlertDataRequest(operationId, pageName, identificationType, identificationNumber);
        request.send(this.getScreenTitle(), new CardDataCallbackWrapper(this, decoratedCallback));
    }

    public static void openAccounts(AlertSettingsActivity alertSettingsActivity){
        Intent intentAccounts = new Intent(alertSettingsActivity, AlertAccountsActivity.class);
        alertSettingsActivity.startActivityForResult(intentAccounts, ALERT_SETTINGS);
    }

    /**
     * Both branches start AlertCreditCardsActivity; the flag travels as the boolean extra under
     * ADDITIONAL_CARDS_KEY.
     */
    public static void openCreditCards(AlertSettingsActivity alertSettingsActivity, boolean isAdditional){
        if (isAdditional){
            Intent intentCreditCards = new Intent(alertSettingsActivity, AlertCreditCardsActivity.class);
            intentCreditCards.putExtra(AlertCreditCardsActivity.ADDITIONAL_CARDS_KEY, isAdditional);
            alertSettingsActivity.startActivityForResult(intentCreditCards, ALERT_SETTINGS);
        } else {
            Intent intentCreditCards = new Intent(alertSettingsActivity, AlertCreditCardsActivity.class);
            intentCreditCards.putExtra(AlertCreditCardsActivity.ADDITIONAL_CARDS_KEY, isAdditional);
            alertSettingsActivity.startActivityForResult(intentCreditCards, ALERT_SETTINGS);
        }
    }

    public static void openLoans(AlertSettingsActivity alertSettingsActivity){
        Intent intentLoans = new Intent(alertSettingsActivity, AlertLoansActivity.class);
        alertSettingsActivity.startActivityForResult(intentLoans, ALERT_SETTINGS);
    }

    public static void openFixedTerms(AlertSettingsActivity alertSettingsActivity){
        Intent intentFixedTerms = new Intent(alertSettingsActivity, AlertFixedTermsActivity.class);
        alertSettingsActivity.startActivityForResult(intentFixedTerms, ALERT_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the superclass call, result 20 closes this menu as well. A confirmation set deep
        // in the flow therefore closes every screen back to here, while 21 or any other code
        // leaves the menu open.
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 20){
            finish();
        }

    }
}
