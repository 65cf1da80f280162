/*
 * Runs the salary-advance screen: two tabs (the request form and the list of advances) sit in a
 * ViewPager, and the flow runs from request, to confirmation dialog, to customer-status check, to
 * SMS challenge, to submission. A request stores its confirmation handler, shows a progress dialog
 * and sends an async request through wrapping callbacks. The confirmation dialog and the final
 * submission both read the same wf.loan.* values from LoanNavigation, so the submitted figures
 * match the ones shown. When the SMS challenge passes, its navigator calls back into
 * onValidateSmsResult. That method submits the advance using cancelDate and the user data loaded
 * in onCreate, so both must be set first.
 */
package ar.bramevan.custom.advanceSalary;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.advanceSalary.values.$AutoValue_AdvanceSalaryManagementState;
import ar.bramevan.custom.advanceSalary.values.AdvanceSalaryManagementState;
import ar.bramevan.custom.advanceSalary.values.AutoValue_AdvanceSalaryManagementState;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.AdvanceSalaryCallback;
import unnamed.AdvanceSalaryCallback2;
import unnamed.AdvanceSalaryConfirmCallback;
import unnamed.AdvanceSalaryFragment;
import unnamed.AdvanceSalaryOkFragment;
import unnamed.AdvancesListFragment;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.AuthenticationHelper;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.ContentStateFragment;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralErrorFragment3;
import unnamed.LoanAdvanceCallback;
import unnamed.LoanAdvancesFragment;
import unnamed.LoanAwareCallback;
import unnamed.LoanInfoCallback;
import unnamed.LoanNavigation;
import unnamed.LoanSalaryAdvanceRequest2;
import unnamed.MassiveSelectLoanSalaryAdvanceRequest;
import unnamed.MessageBuilder;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

import unnamed.BanelcoSessionHelper;
import unnamed.SmsType;
import unnamed.NotCurrentOfferCallback;
import unnamed.TitledFragment;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.NavigationParameters;
import unnamed.CommonHelpers;
import unnamed.MacroUtils;
import unnamed.JsonObject;

/**
 * The activity is handed to the SMS navigator as its listener and written into a Parcel from
 * there; no CREATOR field is declared, so the lint check asking for one is suppressed.
 */
@SuppressLint("ParcelCreator")
public class AdvanceSalaryActivity
        extends MacroAppCompatActivity
        implements TabLayout.OnTabSelectedListener, GeneralErrorFragment3.GeneralErrorListener,
        AdvanceSalaryFragment.AdvanceSalaryListener, OnInsertCompleteValidateSmsListener, AdvanceSalaryOkFragment.AdvanceSalaryOkFragmentListener,
        AdvancesListFragment.OnMyAdvancesInteractionListener {


    /**
     * Built in checkCustomerStatus once the customer has a phone number; it holds the user data,
     * SMS type and status contacts that feed the SMS challenge parameters.
     */
    public AdvanceSalaryManagementState mAdvanceSalaryManagementState;
    /**
     * Set on each advance request and run when the user cancels the confirmation dialog; it stays
     * null until the first request, and invokeConfirmationListener skips it while null.
     */
    public MacroAppCompatActivity.Action2 confirmationListener;
    /**
     * Read as the due date when the SMS result arrives; it must be in the display format, because
     * it is parsed with DateUtils.parseDisplayDate.
     */
    public String      cancelDate;
    /**
     * Taken from the "userData" intent extra, so it is null when the intent has no extras;
     * onCreate, checkCustomerStatus and onConfirmClick all dereference it.
     */
    public UserData    muserData;
    public ViewPager   mViewPager;


    /**
     * Shows the success screen: it clears the back stack, hides the back button and replaces the
     * content area with AdvanceSalaryOkFragment, passing the date under its IN_TIME key.
     */
    public static void showInTimeFragment(AdvanceSalaryActivity activity, String date) {

        activity.popBackStack2();
        activity.hideBackButton();

        Fragment f = new AdvanceSalaryOkFragment();
        Bundle args = new Bundle();
        args.putString(AdvanceSalaryOkFragment.IN_TIME, date);
        f.setArguments(args);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_layout, f);
        ft.commit();
    }

    /**
     * Static entry point that lets code holding only an activity reference run the stored
     * confirmation handler.
     */
    public static void notifyConfirmationListener(AdvanceSalaryActivity activity)
    {
        activity.invokeConfirmationListener();
    }

    /**
     * The progress dialog is dismissed first so it does not cover the error screen; the activity
     * is passed as the error listener, so a retry from that screen ends up in onRetry.
     */
    public static void dismissProgressAndShow(AdvanceSalaryActivity activity, String errorMessage, MacroUtils.Severity severity) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showFragment(errorMessage, activity.getString(2131952253), severity, R.id.content_layout, activity);
    }

    /**
     * Shows a progress dialog and asks for the customer's contact status. With a phone number on
     * file it builds the management state and opens the SMS challenge; with none it requests a
     * message instead. On error the progress dialog is dismissed and an error screen replaces the
     * content.
     */
    public final void checkCustomerStatus(String systemUserId) {

        ProgressDialogManager.getInstance().showDialog(this);
        AuthenticationHelper.checkCustomerStatus(systemUserId, new ReceiptCallback() {
            @Override
            public void onError(JsonObject jsonObject) {
                dismissProgressAndShow(AdvanceSalaryActivity.this, getErrorMessage(jsonObject), MacroUtils.getErrorSeverity(jsonObject));
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {

                // The cast assumes the parsed result is the Success variant; any other variant
                // throws ClassCastException here.
                SingleSelectCustomerStatusContactsRes.Success customerStatusContacts =
                        (SingleSelectCustomerStatusContactsRes.Success) SingleSelectCustomerStatusContactsRes.parseOrDefault(receipt);

                if (!(($AutoValue_SingleSelectCustomerStatusContactsRes_Success) customerStatusContacts).customerPhoneNumber.isEmpty()) {
                    $AutoValue_AdvanceSalaryManagementState.Builder stateBuilder = new $AutoValue_AdvanceSalaryManagementState.Builder();
                    UserData userData = muserData;
                    // Same required-property check an AutoValue builder makes: a missing user data
                    // stops the flow with NullPointerException before any state is stored.
                    if (userData == null) {
                        throw new NullPointerException("Null userData");
                    }
                    stateBuilder.userData = userData;
                    stateBuilder.smType = SmsType.salaryAdvance;
                    stateBuilder.singleSelectCustomerStatusContacts = customerStatusContacts;
                    if (!"".isEmpty()) {
                        throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", ""));
                    }
                    mAdvanceSalaryManagementState = new AutoValue_AdvanceSalaryManagementState(stateBuilder.userData,
                            stateBuilder.smType, stateBuilder.singleSelectCustomerStatusContacts);

                    $AutoValue_AdvanceSalaryManagementState state = ($AutoValue_AdvanceSalaryManagementState) mAdvanceSalaryManagementState;

                    // The respondent is the logged-in user paired with the phone number from the
                    // status response, so the SMS goes to the number the service reports.
                    RespondentUser respondentUser = RespondentUser.fromUserData(state.userData, "UFL",
                            (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) state.singleSelectCustomerStatusContacts).customerPhoneNumber,
                            false, false);
                    // The navigator wraps this activity, so when the challenge succeeds its
                    // navigate method calls onValidateSmsResult here.
                    AutoValue_AdvanceSalarySmsChallengeNavigator navigator = new AutoValue_AdvanceSalarySmsChallengeNavigator(AdvanceSalaryActivity.this);
                    $AutoValue_SMSChallengeParameters.Builder paramsBuilder = new $AutoValue_SMSChallengeParameters.Builder();
                    paramsBuilder.setRespondentUser(respondentUser);
                    paramsBuilder.smType = state.smType;
                    paramsBuilder.setTitle(getString(2131955926));
                    SMSChallengeParameters recreatePanelParams = paramsBuilder.build();
                    // The dialog is dismissed before the fragment swap so it does not stay over
                    // the SMS screen.
                    ProgressDialogManager.getInstance().dismissDialog();

                    SMSChallengeFragment smsChallengeFragment = SMSChallengeFragment.newInstance(recreatePanelParams, navigator);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.content_layout, smsChallengeFragment, "smsChallengeFragment");
                    // Adding to the back stack lets Back leave the challenge and return to the
                    // previous content.
                    ft.addToBackStack("SMSChallenge");
                    ft.commit();
                } else {

                    // Without a phone number no SMS can be sent, so the challenge is skipped and
                    // NotCurrentOfferCallback handles the message fetched for this key.
                    AnalyticsTracker.requestMessage("SucursalMessageDetailTypeLoan", new NotCurrentOfferCallback(AdvanceSalaryActivity.this, null));
                }
            }
        });
    }

    /**
     * Sends the massive-select loan request and hands the reply to AdvanceSalaryCallback, wrapped
     * by LoanAwareCallback, together with the operation id. onActivityResult passes 0 for result
     * code 1 and 1 for result code 2.
     */
    public final void requestSalaryOperation(int operationId) {
        ProgressDialogManager.getInstance().showDialog(this);

        AdvanceSalaryCallback advanceSalaryCallback = new AdvanceSalaryCallback(this, this, operationId);
        MessageBuilder messageBuilder = new MassiveSelectLoanSalaryAdvanceRequest("15");
        LoanAwareCallback loanAwareCallback = new LoanAwareCallback(advanceSalaryCallback);
        // The message is built with the same identifier string that getScreenTitle returns.
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node2z@net.technisys.RF.06.18@PR.58@DB-MB-BI"), loanAwareCallback);
    }

    /**
     * Null-guarded, because the handler exists only after onAdvanceSalaryRequested has run.
     */
    public final void invokeConfirmationListener() {
        if (confirmationListener != null) {
            confirmationListener.onAction();
        }
    }

    /**
     * Sets up the toolbar with an up arrow, loads the user data, builds the two-tab pager and
     * selects the tab named by the "tabSelected" extra (default 0).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558437);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955926);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();

        if(extras != null) {

            muserData = extras.getParcelable("userData");
        }

        mViewPager = findViewById(R.id.container);

        FragmentManager fm = getSupportFragmentManager();
        ArrayList<TitledFragment> fragments = new ArrayList<>();


        Fragment advanceSalaryFragment = new AdvanceSalaryFragment();
        String title = getString(2131951827);
        fragments.add(new TitledFragment(advanceSalaryFragment, title));

        Fragment loanAdvancesFragment = new LoanAdvancesFragment();
        title = getString(2131954555);
        fragments.add(new TitledFragment(loanAdvancesFragment, title));

        // With exactly two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        GlobalPositionPagerAdapter pagerAdapter = new GlobalPositionPagerAdapter(fm, fragments);

        mViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(this);
        // An index with no tab makes getTabAt return null, so no tab is selected by hand.
        TabLayout.Tab tab = tabLayout.getTabAt(getIntent().getIntExtra("tabSelected", 0));
        if (tab != null) {
            tab.select();
            // select() on the tab that is already current (index 0 at start) fires
            // onTabReselected, not onTabSelected, so the call is made directly. For another tab
            // the listener has already fired, so showContent can run twice.
            onTabSelected(tab);
        }

        // Requires muserData to be non-null; a launch without the "userData" extra throws
        // NullPointerException here.
        AnalyticsTracker2.Companion.setUserEntity((($AutoValue_UserData) muserData).entityMIS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The instrumentation hook runs before handling, and ClickTracker.onCallbackExit in
        // finally runs even if handling throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            int id = item.getItemId();

            // The up arrow acts like Back, and the item is still passed to super.
            if (id == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onCallbackExit(ClickTracker.Type.OptionsItemSelected);
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Looks up the page fragment at the tab's position and, if it is a ContentStateFragment,
     * switches it to its content view. A null adapter, before setAdapter runs, is skipped.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            Fragment currentFragment = adapter.getItem(tab.getPosition());
            if (currentFragment instanceof ContentStateFragment) {
                ((ContentStateFragment) currentFragment).showContent();
            }
        }
    }

    /**
     * Retry from the error screen closes the activity instead of repeating the request.
     */
    @Override
    public void onRetry() {
        finish();
    }

    /**
     * Confirming on the success screen sets result code 3; the activity finishes only when
     * loadMovements invokes its callback.
     */
    @Override
    public void onConfirm() {
        loadMovements(aVoid -> {
            finish();
        });
        setResult(3);
    }

    /**
     * Final submission after the SMS check. It fills a LoanAdvanceSalary from the stored wf.loan.*
     * values plus the due date converted from display to service format. It then fetches a
     * security header, and LoanAdvanceCallback sends the advance with AdvanceSalaryConfirmCallback
     * handling the reply.
     */
    @Override
    public void onValidateSmsResult(NavigationParameters validateSmsResult) {
        String paramDueDate = cancelDate;

        ProgressDialogManager.getInstance().showDialog(this);
        AdvanceSalaryConfirmCallback callback = new AdvanceSalaryConfirmCallback(this);

        // Same display-to-service date conversion as in onAdvanceSalaryRequested, so the input
        // date uses the format the service expects.
        String date = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(paramDueDate));

        LoanAdvanceSalary loanAdvanceSalary = new LoanAdvanceSalary();

        loanAdvanceSalary.operationId = LoanNavigation.getConfigValue("wf.loan.customerOperationRelated.operationId");
        loanAdvanceSalary.totalOperationAmount = LoanNavigation.getConfigValue("wf.loan.totalOperationAmount");
        loanAdvanceSalary.prospectNumber = LoanNavigation.getConfigValue("wf.loan.prospectNumber");
        loanAdvanceSalary.inputDate = date;
        loanAdvanceSalary.initialDisbursedAmount = LoanNavigation.getConfigValue("wf.loan.initialDisbursedAmount");
        loanAdvanceSalary.closedDate = LoanNavigation.getConfigValue("wf.loan.closedDate");
        loanAdvanceSalary.annualInterestRate = LoanNavigation.getConfigValue("wf.loan.annualInterestRate");
        loanAdvanceSalary.effectiveAnnualRate = LoanNavigation.getConfigValue("wf.loan.effectiveAnnualRate");
        loanAdvanceSalary.totalFinancialCost = LoanNavigation.getConfigValue("wf.loan.totalFinancialCost");

        AuthenticationHelper.fetchSecurityHeader(BanelcoSessionHelper.buildUserSession(), this, new LoanAdvanceCallback(loanAdvanceSalary, callback, this));
    }

    /**
     * Reopens the confirmation dialog for the same date.
     */
    public void onRetryClick(final String date, DialogInterface dialog, int which) {
        showConfirmationDialog(date);
    }

    /**
     * Positive button of the confirmation dialog: a soft-token-mobile session goes on to the
     * customer-status check and the SMS challenge, and any other session shows a connection error.
     */
    public void onConfirmClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        if(BanelcoSessionHelper.isSoftTokenMobile()) {

            checkCustomerStatus((($AutoValue_UserData) muserData).systemUserId);

        } else {

            showConnectionError(true);
        }

    }

    /**
     * Same behavior as the dialog's negative button: it dismisses the dialog and runs the stored
     * confirmation handler.
     */
    public void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        invokeConfirmationListener();
    }

    /**
     * Sets result code 3, the same code onConfirm sets, before closing.
     */
    @Override
    public void onCancel() {
        setResult(3);
        finish();
    }

    /**
     * Only the result code is checked, whatever the request code: 1 and 2 start the salary
     * operation with ids 0 and 1, 3, 518 and 777 close the activity, and any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            case 1:
                requestSalaryOperation(0);
                break;

            case 2:
                requestSalaryOperation(1);
                break;

            case 3:
            case 518:
            case 777:
                finish();
                break;
        }
    }

    /**
     * Also used as the identifier when building the service messages in this class.
     */
    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.06.18@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return "RF-06-18";
    }

    /**
     * Tapping an advance in the list shows its summary dialog.
     */
    @Override
    public void onAdvanceSelected(LoanAdvanceSalary loanAdvanceSalary) {

        showLoanSummary(loanAdvanceSalary);
    }

    /**
     * Fills the summary layout from the advance and shows it with a single dismissing button.
     * totalOperationAmount and dueCapitalBalance go through Double.parseDouble, so a null value
     * throws NullPointerException and non-numeric text throws NumberFormatException. The rates are
     * inserted as given into the percentage format.
     */
    public void showLoanSummary(LoanAdvanceSalary loanAdvanceSalary) {

        View content = LayoutInflater.from(this).inflate(2131559206, null);

        ((CustomFontTextView) content.findViewById(R.id.summary_operation_amount)).setText(getString(R.string.item_format_amount, MoneyFormat.formatAmount(Double.parseDouble(loanAdvanceSalary.totalOperationAmount))));
        ((CustomFontTextView) content.findViewById(R.id.operation_due_amount)).setText(getString(R.string.item_format_amount, MoneyFormat.formatAmount(Double.parseDouble(loanAdvanceSalary.dueCapitalBalance))));
        ((CustomFontTextView) content.findViewById(R.id.summary_operation_annual_interest_rate)).setText(getString(R.string.item_format_percentage, loanAdvanceSalary.annualInterestRate));
        ((CustomFontTextView) content.findViewById(R.id.summary_operation_effective_annual_interest_rate)).setText(getString(R.string.item_format_percentage, loanAdvanceSalary.effectiveAnnualRate));
        ((CustomFontTextView) content.findViewById(R.id.summary_operation_financial_cost)).setText(getString(R.string.item_format_percentage, loanAdvanceSalary.totalFinancialCost));
        ((CustomFontTextView) content.findViewById(R.id.summary_operation_due_date)).setText(DateUtils.formatServiceDateToDisplay(loanAdvanceSalary.closedDate));

        new AlertDialog.Builder(this)
                .setView(content)
                .setPositiveButton(2131952271, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
    }

    /**
     * Stores the confirmation handler, records the amount and date for analytics, and sends the
     * advance request. The date is converted from display to service format, and
     * AdvanceSalaryCallback2 gets the display date, the action and the tutorial flag.
     */
    @Override
    public void onAdvanceSalaryRequested(String requestedAmount, String date, String action, boolean showTutorial, MacroAppCompatActivity.Action2 confirmationHandler) {
        confirmationListener = confirmationHandler;

        AnalyticsTracker2.Companion.setAttribute("Solicitud_Importe_ADEL", requestedAmount);
        AnalyticsTracker2.Companion.setAttribute("Solicitud_Fecha_ADEL", date);

        // Action "c" is tracked as continue and "s" as simulate; any other action is not tracked
        // but is still sent. A null action throws NullPointerException here.
        if(action.equals("c"))
        {
            AnalyticsTracker2.Companion.trackEvent(this, "Solicitud_Continuar_1_ADEL");
        } else if(action.equals("s"))
        {
            AnalyticsTracker2.Companion.trackEvent(this, "Solicitud_Simular_ADEL");
        }

        String paramRequestedAmount = requestedAmount;
        String paramDueDate = date;

        // Send the request
        ProgressDialogManager.getInstance().showDialog(this);

        AdvanceSalaryCallback2 loanAdvanceCallback = new AdvanceSalaryCallback2(this, paramDueDate, action, showTutorial);

        String serviceDate = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(paramDueDate));
        MessageBuilder request = new LoanSalaryAdvanceRequest2(serviceDate, paramRequestedAmount);

        LoanInfoCallback loanInfoCallback = new LoanInfoCallback(loanAdvanceCallback);
        BSRequestManager.sendRequestAsync(request.buildMessage("node2z@net.technisys.RF.06.18@PR.58@DB-MB-BI"), loanInfoCallback);
    }

    /**
     * Builds the confirmation dialog from the wf.loan.* values that onValidateSmsResult later
     * submits. Amounts go through MoneyFormat.normalizeAmount, and the closing date goes from
     * service to display format.
     */
    public void showConfirmationDialog(String date) {

        View content = LayoutInflater.from(this).inflate(2131558578, null);

        ((CustomFontTextView) content.findViewById(R.id.operation_amount)).setText(getString(R.string.item_format_amount, MoneyFormat.normalizeAmount(LoanNavigation.getConfigValue("wf.loan.totalOperationAmount"))));
        ((CustomFontTextView) content.findViewById(R.id.operation_id)).setText(LoanNavigation.getConfigValue("wf.loan.customerOperationRelated.operationId"));
        ((CustomFontTextView) content.findViewById(R.id.operation_annual_interest_rate)).setText(getString(R.string.item_format_percentage, LoanNavigation.getConfigValue("wf.loan.annualInterestRate")));
        ((CustomFontTextView) content.findViewById(R.id.operation_effective_annual_interest_rate)).setText(getString(R.string.item_format_percentage, LoanNavigation.getConfigValue("wf.loan.effectiveAnnualRate")));
        ((CustomFontTextView) content.findViewById(R.id.requested_amount)).setText(date);
        ((CustomFontTextView) content.findViewById(R.id.operation_due_date)).setText(DateUtils.formatServiceDateToDisplay(LoanNavigation.getConfigValue("wf.loan.closedDate")));
        ((CustomFontTextView) content.findViewById(R.id.operation_amount_to_pay)).setText(getString(R.string.item_format_amount, MoneyFormat.normalizeAmount(LoanNavigation.getConfigValue("wf.loan.initialDisbursedAmount"))));
        ((CustomFontTextView) content.findViewById(R.id.operation_financial_cost)).setText(getString(R.string.item_format_percentage, LoanNavigation.getConfigValue("wf.loan.totalFinancialCost")));

        // Confirm leads to onConfirmClick; cancel dismisses and runs the stored handler, like
        // onCancelClick.
        new AlertDialog.Builder(this)
                .setView(content)
                .setPositiveButton(2131952274, this::onConfirmClick)
                .setNegativeButton(2131952263, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    invokeConfirmationListener();
                })
                .show();
    }

    /**
     * Opens a popup menu anchored on the tapped view; only the summary item does anything.
     */
    @Override
    public void onAdvanceDetailsClick(LoanAdvanceSalary advance, View sender) {
        PopupMenu popup = new PopupMenu(this, sender);
        popup.inflate(2131623964);

        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.historic_see_summary) {
                showLoanSummary(advance);
            }
            // Returns false for every item, so the click is not reported as consumed.
            return false;
        });

        popup.show();
    }
}
