/*
 * Runs a personal loan request across fragments that replace one container. The form fragment
 * calls onLoanFormContinue, which ensures a system user session and then sends a module status
 * request; openPersonalLoanFragment shows the confirmation fragment and stores the insurance
 * company and currency on the activity. onConfirmLoan then takes one of two routes, chosen by the
 * security weighting of the loans role: location permissions followed by loadSecurityHeader and
 * submitLoanTransaction, or a customer status check. The SMS challenge result arrives through
 * onValidateSmsResult, which builds the loan request from that stored state.
 */
package ar.bramevan.custom.personalLoans;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.CustomerOperationRelated;
import ar.bramevan.communication.services.common.entities.ModuleStatus;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.custom.challenge.sms.$AutoValue_SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.SmsCompleteParameters;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.personalLoans.values.$AutoValue_PersonalLoansManagementState;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.custom.personalLoans.values.PersonalLoansManagementState;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

import com.qualevik.dmds.R;

import unnamed.LoanRequestCallback;
import unnamed.ResultCallback2;
import unnamed.PersonalLoansSmsCallback;
import unnamed.MacroUtils;
import unnamed.PersonalLoansConfirmFragment;
import unnamed.MassiveSelectLoanPreApprovedRequest;
import unnamed.AuthenticationHelper;
import unnamed.GeneralOkFragment2;
import unnamed.ConfigManager3;
import unnamed.DecryptingCallback;
import unnamed.LoanConfigHelper;
import unnamed.ReceiptCallback;
import unnamed.OtherAccountData;
import unnamed.SystemUserSession;
import unnamed.SecurityRequest;
import unnamed.LoanPreApprovedListener;
import unnamed.SecurityRiskRequest;
import unnamed.LoanSuiteCallback;
import unnamed.MaskedTransaction;
import unnamed.ModuleStatusCallback;
import unnamed.SecurityHeaderClient;
import unnamed.NavigationParameters;
import unnamed.FundDestinyStep;
import unnamed.GenericParamsBuilder;
import unnamed.ProgressDialogManager;
import unnamed.MessageBuilder;
import unnamed.ModuleStatusRequest;
import unnamed.RequestSender;
import unnamed.BSRequestManager;
import unnamed.JsonArray;
import unnamed.LoanSection;
import unnamed.JsonObject;
import unnamed.AnalyticsTracker2;
import unnamed.InsuranceLoanRequest;
import unnamed.EnableSuiteManager;
import unnamed.PersonalLoansFormFragment;
import unnamed.LoanEnumCallback;
import unnamed.BanelcoSessionHelper;
import unnamed.PersonalLoansCallback;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.PersonalLoansCallback2;
import unnamed.ClickTracker;

@SuppressLint("ParcelCreator")
public class PersonalLoansActivity extends MacroAppCompatActivity implements PersonalLoansFormFragment.Listener, PersonalLoansConfirmFragment.Listener, GeneralOkFragment2.OnGeneralOkFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener, OnInsertCompleteValidateSmsListener {

    /**
     * Loans role read from a string resource in onCreate; onConfirmLoan checks it for permission
     * and weighting, and submitLoanTransaction passes it on.
     */
    public String rolPrestamos;
    public static final String USER_DATA = "userData";
    /**
     * Parcelable taken from the USER_DATA extra; each read of its fields casts it to
     * $AutoValue_UserData, so it must be that type.
     */
    public UserData muserData;

    /**
     * Callback handed in by onConfirmLoan and kept on the activity.
     */
    public MacroAppCompatActivity.Action2 confirmationListener = null;

    /**
     * Set by openPersonalLoanFragment; onValidateSmsResult sends it as
     * "loan.currencyCode.longDesc".
     */
    public String mCurrencyCodelongDesc;

    /**
     * Set by openPersonalLoanFragment; onValidateSmsResult reads its insuranceCompanyId, so it
     * must be set before the SMS result arrives or that read throws NullPointerException.
     */
    public InsuranceCompany insuranceCompanySel;

    /**
     * Cast and read in onValidateSmsResult for the loan item and fund destiny; it has to be
     * assigned before that method runs.
     */
    public PersonalLoansManagementState mPersonalLoansManagementState;

    /**
     * This field and mFundDestiny are saved by onConfirmLoan before permissions are requested,
     * because the permission launcher callback only has these fields to pass to
     * loadSecurityHeader.
     */
    public PersonalLoansItem mPersonalLoansItem;

    public FundDestiny mFundDestiny;

    @Override
    public String getScreenTitle() {
        // The same literal is passed to buildMessage in sendLoanRequest and
        // sendLoanRequestWithKey.
        return "node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        // The same code is the second part of the "wf.modules" and "wf.key" configuration keys
        // used below.
        return "RF-06-16";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558533);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131954971));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // With no extras, muserData stays null and reading entityMIS at the end of onCreate throws
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            muserData = extras.getParcelable(USER_DATA);
        }

        rolPrestamos = getString(2131955492);

        // The form replaces the container with no back stack entry, so back from the form leaves
        // the activity.
        PersonalLoansFormFragment fragment = new PersonalLoansFormFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.main_container_layout, fragment);
        transaction.commit();

        String idEntity = (($AutoValue_UserData) muserData).entityMIS;
        AnalyticsTracker2.Companion.setEntity(idEntity);
    }

    @Override
    public void onRetry() {
        // Retrying from the error screen closes the activity.
        finish();
    }

    @Override
    public void onLoanFormContinue(PersonalLoansItem personalItem, FundDestiny fundDestiny, InsuranceCompany insuranceCompany, String withdraw, String expiration, String interestFinancialRate, String currencyCodeLongDesc) {
        ProgressDialogManager.getInstance().showDialog(this);

        AnalyticsTracker2.Companion.setCustomValue("Solicitud_Importe_PP", withdraw);
        AnalyticsTracker2.Companion.setCustomValue("Solicitud_Plazo_PP", expiration);
        AnalyticsTracker2.Companion.trackEvent(this, "Solicitud_Continuar_1_PP");


        String systemUserId = (($AutoValue_UserData) muserData).systemUserId;

        // Both outcomes call sendLoanRequest with the same arguments, so a failure to establish
        // the session does not stop the request.
        SystemUserSession.SessionListener statusListener = new SystemUserSession.SessionListener() {
            @Override
            public void onError() {
                sendLoanRequest(PersonalLoansActivity.this, personalItem, fundDestiny, insuranceCompany, withdraw, expiration, interestFinancialRate, currencyCodeLongDesc);
            }

            @Override
            public void onSuccess() {
                sendLoanRequest(PersonalLoansActivity.this, personalItem, fundDestiny, insuranceCompany, withdraw, expiration, interestFinancialRate, currencyCodeLongDesc);
            }
        };
        SystemUserSession.Companion.ensureSystemUserSession(systemUserId, statusListener);

    }

    @Override
    public void showFragmentInMain(String fragmentTag, String messageTag, MacroUtils.Severity severity) {

        // Dismisses the progress dialog first, then replaces the main container with a fragment
        // built from the tags and severity.
        ProgressDialogManager.getInstance().dismissDialog();

        showFragmentAndReset(
                fragmentTag,
                getString(2131952248),
                severity,
                null,
                messageTag,
                R.id.main_container_layout,
                this
        );

    }

    @Override
    public void onAcceptClicked() {
        finish();
    }

    /**
     * Loads product flags and reads the module list stored under the key built from "wf.modules"
     * and "RF-06-16". It then sends a ModuleStatusRequest asynchronously, with
     * ModuleStatusCallback wrapping PersonalLoansCallback2, which carries every form value.
     */
    public static void sendLoanRequest(PersonalLoansActivity personalLoansActivity, PersonalLoansItem personalItem, FundDestiny fundDestiny, InsuranceCompany insuranceCompany, String withdraw, String expiration, String interestFinancialRate, String currencyCodeLongDesc) {
        ProgressDialogManager.getInstance().showDialog(personalLoansActivity);

        PersonalLoansCallback2 listener = new PersonalLoansCallback2(personalLoansActivity, withdraw, personalItem, expiration, fundDestiny, insuranceCompany, interestFinancialRate, currencyCodeLongDesc);

        try {
            LoanConfigHelper.loadProductFlags();

            String idUsuario = BanelcoSessionHelper.getUserId();
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray modules = (JsonArray) configManager.getValue(configManager.buildKey("wf.modules", "RF-06-16"));

            MessageBuilder template = new ModuleStatusRequest(idUsuario, "LOAN", modules, "S", "18839");

            ModuleStatusCallback requestListener = new ModuleStatusCallback(personalLoansActivity, listener);

            BSRequestManager.sendRequestAsync(template.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), requestListener);

        } catch (Exception e) {
            // An exception while building or sending, such as a ClassCastException when the
            // modules value is not a JsonArray, is passed to listener.onError with an empty
            // JsonObject, so the listener still receives a result.
            e.printStackTrace();
            listener.onError(new JsonObject());
        }
    }

    @Override
    public void onConfirmLoan(PersonalLoansItem personalItem, FundDestiny fundDestiny, MacroAppCompatActivity.Action2 confirmationListener) {

        // Stored before any check, so it is kept even when the operation is not allowed.
        this.confirmationListener = confirmationListener;

        AnalyticsTracker2.Companion.trackEvent(this, "Solicitud_Confirmar_PP");

        if (BanelcoSessionHelper.isOperationAllowed(rolPrestamos)) {

            String weighting = BanelcoSessionHelper.getSecurityItemWeighting(rolPrestamos);

            // A weighting other than "0" takes the location permission and security header route;
            // "0" takes the customer status check.
            if (!weighting.equals("0")) {

                this.mPersonalLoansItem = personalItem;
                this.mFundDestiny = fundDestiny;
                Boolean currentPermission1 = true;
                boolean currentPermission2 = true;
                // currentPermission2 stays true only if every entry in permissions is granted. For
                // example, fine granted and coarse denied sets it to false and leaves the loop, so
                // the equality test below fails and permissions are requested.
                for (String item : permissions) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), item) == PackageManager.PERMISSION_DENIED) {
                        currentPermission2 = false;
                        break;
                    }
                }
                if (currentPermission1.equals(currentPermission2)) {
                    loadSecurityHeader(this.mPersonalLoansItem, this.mFundDestiny);
                } else {
                    // On API 23 and later, when the system says a rationale is due for either
                    // permission, a dialog is shown first and its continue button launches the
                    // request; otherwise the request launches directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showDialog(getString(2131954963), 2131952317,
                                    R.string.btn_continue, v -> requestPermissionLauncher.launch(permissions));
                        } else {
                            requestPermissionLauncher.launch(permissions);
                        }
                    } else {
                        requestPermissionLauncher.launch(permissions);
                    }
                }
            } else {
                // The cast requires muserData to be $AutoValue_UserData; the progress dialog is
                // shown before the status check starts.
                final String systemUserId = (($AutoValue_UserData) muserData).systemUserId;

                //get checkCustomerStatus
                ProgressDialogManager.getInstance().showDialog(this);
                AuthenticationHelper.checkCustomerStatus(systemUserId, new PersonalLoansSmsCallback(this, personalItem, fundDestiny));
            }

        } else {
            showConnectionError(true);
        }
    }

    @Override
    public void onValidateSmsResult(NavigationParameters smsChallengeResult) {
        // The result must be SmsCompleteParameters, and its AutoValue subclass for the envios
        // read.
        SmsCompleteParameters parameters = (SmsCompleteParameters) smsChallengeResult;
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131955581));

        // mPersonalLoansManagementState, insuranceCompanySel and mCurrencyCodelongDesc are read
        // here; the first two must be non-null or this method throws before anything is sent.
        $AutoValue_PersonalLoansManagementState personalLoansManagementState = ($AutoValue_PersonalLoansManagementState) this.mPersonalLoansManagementState;
        PersonalLoansItem personalLoansItem = personalLoansManagementState.personalLoansItem;
        FundDestiny fundDestiny = personalLoansManagementState.fundDestiny;
        String insuranceCompanyId = insuranceCompanySel.insuranceCompanyId;
        int envios = (($AutoValue_SmsCompleteParameters) parameters).envios;
        String currencyCode = this.mCurrencyCodelongDesc;

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                AnalyticsTracker2.Companion.trackError(PersonalLoansActivity.this, "Solicitud_Prestamo_Error_6");
                SystemUserSession.Companion.logTransaction("SOLICITUD-PRESTAMO-FAIL");
                PersonalLoansActivity.this.showApiError(response, true);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                // popBackStack2 and the reload markers from resetLoanState run before the success
                // fragment replaces the container, and the progress dialog is dismissed before it
                // is shown.
                PersonalLoansActivity.this.popBackStack2();
                resetLoanState(PersonalLoansActivity.this);
                SystemUserSession.Companion.logTransaction("SOLICITUD-PRESTAMO-OK");
                ProgressDialogManager.getInstance().dismissDialog();
                PersonalLoansActivity.this.hideBackButton();
                GeneralOkFragment2 okFragment = new GeneralOkFragment2();
                FragmentTransaction transaction = PersonalLoansActivity.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container_layout, okFragment);
                transaction.commit();
            }
        };

        String userId = BanelcoSessionHelper.getUserId();

        // A new CustomerOperationRelated copies only the operationId and the product mnemonic from
        // the item, and is then merged under "loan.customerOperationRelated".
        CustomerOperationRelated related = new CustomerOperationRelated();
        related.operationId = personalLoansItem.customerOperationRelated.operationId;
        Subproduct subproduct = new Subproduct();
        Product product = new Product();
        product.setMnemonic(personalLoansItem.customerOperationRelated.subproduct.product.mnemonic);
        subproduct.product = product;
        related.subproduct = subproduct;

        FundDestinyStep fundDestinyStep = new FundDestinyStep();
        fundDestinyStep.putValue("fundDestiny.fundDestinyId", fundDestiny.fundDestinyId);
        fundDestinyStep.putValue("fundDestiny.shortDesc", fundDestiny.shortDesc);

        GenericParamsBuilder gpb = new GenericParamsBuilder();
        String key;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            key = (String) configManager.getValue(configManager.buildKey("wf.key", "RF-06-16"));
        } catch (Exception e) {
            e.printStackTrace();
            key = "";
        }
        gpb.setKey(key);

        LoanSection loan = new LoanSection();
        loan.putValue("loan.totalExpenses", personalLoansItem.totalExpenses);
        loan.putValue("loan.totalTermDays", personalLoansItem.totalTermDays);
        loan.putValue("loan.annualInterestRate", personalLoansItem.annualInterestRate);
        loan.putValue("loan.amountInstallment", personalLoansItem.amountInstallment);
        loan.putValue("loan.averageInstallment", personalLoansItem.averageInstallment);
        loan.putValue("loan.nextInstallmentDate", personalLoansItem.nextInstallmentDate);
        loan.putValue("loan.interestRateValue", personalLoansItem.interestRateValue);
        loan.putValue("loan.totalFinancialCost", personalLoansItem.totalFinancialCost);
        loan.mergeFrom("loan.customerOperationRelated", related);
        loan.putValue("loan.loPrincipalAmount", LoanConfigHelper.getLoanPrincipalAmount());
        loan.putValue("loan.operationId", personalLoansItem.operationId);
        loan.putValue("loan.totalOperationAmount", personalLoansItem.totalOperationAmount);
        loan.putValue("loan.tfcWithoutVat", personalLoansItem.tfcWithoutVat);
        loan.putValue("loan.currencyCode.longDesc", currencyCode);

        ar.bramevan.communication.services.common.entities.InsuranceCompany insuranceCompany = new ar.bramevan.communication.services.common.entities.InsuranceCompany();
        insuranceCompany.putValue("insuranceCompany.insuranceCompanyId", insuranceCompanyId);

        ModuleStatus moduleStatus = new ModuleStatus();
        moduleStatus.setMnemonic(LoanConfigHelper.getModuleStatusMnemonic());

        // The risk carries envios as a decimal string together with "AUTHENTICATION_BY_SMS"; for
        // example, envios 2 gives "2".
        SecurityRequest request = EnableSuiteManager.Companion.buildTransactionData(userId, true, SecurityRiskRequest.createRisk(String.valueOf(envios), "AUTHENTICATION_BY_SMS"), null);

        InsuranceLoanRequest loanRequest = new InsuranceLoanRequest(gpb, fundDestinyStep, insuranceCompany, moduleStatus, loan, request, null, 64);

        LoanSuiteCallback callback = new LoanSuiteCallback(loanRequest, userId, this, receiptCallback);

        // Only the "enabledSuite" parameter is requested here; loanRequest, userId and
        // receiptCallback go to LoanSuiteCallback, which receives that response.
        EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", callback);
    }

    /**
     * After a successful receipt, marks the account and loan product families for reload and adds
     * one to the loan operation count.
     */
    public static void resetLoanState(PersonalLoansActivity fragment) {
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.LOAN);
        BanelcoSessionHelper.addOperationQuantity(BanelcoSessionHelper.ProductType2.LOAN, 1);
    }

    @Override
    public void onBackPressed() {
        // The tag "smsChallengeFragment" must match the tag used when the challenge fragment is
        // added.
        SMSChallengeFragment smsChallengeFragment = (SMSChallengeFragment) getSupportFragmentManager().findFragmentByTag("smsChallengeFragment");

        // While the challenge is visible, back asks for confirmation: only the positive button
        // calls super.onBackPressed, and cancel just closes the dialog.
        if ((smsChallengeFragment != null) && smsChallengeFragment.isVisible()) {
            new AlertDialog.Builder(this).setMessage(getString(2131953108))
                    .setPositiveButton(2131952274, (di, i) -> {
                        di.dismiss();
                        super.onBackPressed();
                    })
                    .setNegativeButton(R.string.btn_cancel, (di, i) -> di.dismiss())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onMenuItemSelected(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                // Up navigation reuses onBackPressed. When the challenge is visible it returns
                // true, so super does not handle the item again while the dialog decides.
                onBackPressed();

                SMSChallengeFragment challengeFragment = (SMSChallengeFragment) getSupportFragmentManager().findFragmentByTag("smsChallengeFragment");
                if ((challengeFragment != null) && challengeFragment.isVisible()) {
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        } finally {
            // Runs on every path, including the early return and exceptions.
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code leaves the activity open.
        if (resultCode == 514) {
            finish();
        }
    }

    @Override
    public void onContinueClicked() {
        // Reloads movements, then closes the activity when the callback fires, ignoring its value.
        loadMovements(constanceWrapper -> finish());
    }

    /**
     * The activity is Parcelable because the SMS navigator writes its listener with
     * writeParcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are written, so none of the activity's state travels in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Dismisses the progress dialog and stores the insurance company and currency on the activity
     * for onValidateSmsResult. It then passes the item, destiny, insurance company and
     * descriptions to the confirmation fragment as arguments, adding it under "personalFragment"
     * on the back stack so back returns to the form.
     */
    public static void openPersonalLoanFragment(PersonalLoansActivity personalLoansActivity, PersonalLoansItem personalItem, FundDestiny fundDestiny, InsuranceCompany insuranceCompanySel, String mCurrencyCodelongDesc, String interestVariableTypeDesc) {
        ProgressDialogManager.getInstance().dismissDialog();

        personalLoansActivity.insuranceCompanySel = insuranceCompanySel;
        personalLoansActivity.mCurrencyCodelongDesc = mCurrencyCodelongDesc;
        PersonalLoansConfirmFragment personalLoansConfirmFragment = new PersonalLoansConfirmFragment();
        Bundle confirmArgs = new Bundle();
        confirmArgs.putParcelable("personalItem", personalItem);
        confirmArgs.putParcelable("fundDestiny", fundDestiny);
        confirmArgs.putParcelable("insuranceCompany", insuranceCompanySel);
        confirmArgs.putString("currencyCodeLongDesc", mCurrencyCodelongDesc);
        confirmArgs.putString("interestVariableTypeShortDesc", interestVariableTypeDesc);
        personalLoansConfirmFragment.setArguments(confirmArgs);

        FragmentManager fm = personalLoansActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack("personalFragment");
        transaction.replace(R.id.main_container_layout, personalLoansConfirmFragment);
        transaction.commit();
    }

    /**
     * Sends a MassiveSelectLoanPreApprovedRequest with the configured key, currency and amount,
     * with LoanPreApprovedListener wrapping LoanRequestCallback. As in sendLoanRequest, an
     * exception while building or sending goes to listener.onError with an empty JsonObject.
     */
    public void sendLoanRequestWithKey(String currencyCode, String withdraw, FundDestiny fundDestiny, InsuranceCompany insuranceCompany, String expiration, String interestFinancialRate) {

        ProgressDialogManager.getInstance().showDialog(this);

        LoanRequestCallback listener = new LoanRequestCallback(this, fundDestiny, insuranceCompany, expiration, interestFinancialRate);

        try {
            String idUsuario = BanelcoSessionHelper.getUserId();
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = (String) configManager.getValue(configManager.buildKey("wf.key", "RF-06-16"));


            MessageBuilder template = new MassiveSelectLoanPreApprovedRequest(idUsuario, key, currencyCode, withdraw);

            LoanPreApprovedListener requestListener = new LoanPreApprovedListener(currencyCode, listener);

            BSRequestManager.sendRequestAsync(template.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), requestListener);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(new JsonObject());
        }
    }

    /**
     * Requested together; onConfirmLoan skips the request only when both are already granted.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Registered in a field initializer, so during construction and before the activity starts, as
     * registration requires. Both branches call loadSecurityHeader with the stored item and
     * destiny, so the flow continues whatever the user chooses, including an empty result map.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {

                if (!isGranted.isEmpty()) {
                    loadSecurityHeader(mPersonalLoansItem, mFundDestiny);
                } else {
                    loadSecurityHeader(mPersonalLoansItem, mFundDestiny);
                }
            });

    /**
     * Requests a security header for the user's id type, id number and system user id, passing the
     * response through DecryptingCallback, built with userData, to callback. On success it
     * dismisses the dialog and calls submitLoanTransaction; on error it shows the error's message
     * and severity through showLoanError.
     */
    public final void loadSecurityHeader(PersonalLoansItem personalItem, FundDestiny fundDestiny) {

        ProgressDialogManager.getInstance().showDialog(this);

        UserData userData = this.muserData;

        unnamed.ResultCallback2 callback = new unnamed.ResultCallback2() {
            @Override
            public void onError(CMMError error) {
                showLoanError(PersonalLoansActivity.this, (($AutoValue_CMMError) error).message.toString(),
                        (($AutoValue_CMMError) error).severity);
            }

            @Override
            public void onSuccess(Object result) {
                SecurityHeader securityHeader = (SecurityHeader) result;
                ProgressDialogManager.getInstance().dismissDialog();
                submitLoanTransaction(PersonalLoansActivity.this, securityHeader, personalItem, fundDestiny);
            }
        };

        RequestSender sender = new RequestSender(this, "");
        SecurityHeaderClient client = new SecurityHeaderClient(sender, false);
        $AutoValue_UserData data = ($AutoValue_UserData) userData;
        client.requestSecurityHeader(data.idTypeMnemonic, data.idNumber, data.systemUserId, new DecryptingCallback(callback, userData));
    }

    /**
     * Builds a masked transaction for the principal amount of type "ME_TO_ME" in "ARS", whose
     * account data holds the full name twice and the operation id. It then requests the
     * "enabledSuite" parameter with LoanEnumCallback, which carries the user id, header,
     * transaction, role and listener; an exception at start goes to listener.onError with an empty
     * JsonObject.
     */
    public static void submitLoanTransaction(PersonalLoansActivity personalLoansActivity, SecurityHeader securityHeader, PersonalLoansItem personalItem, FundDestiny fundDestiny) {
        ProgressDialogManager.getInstance().showDialog(personalLoansActivity);

        MaskedTransaction transactionData = MaskedTransaction.create(
                personalItem.loPrincipalAmount,
                "ME_TO_ME",
                new OtherAccountData(
                        BanelcoSessionHelper.getFullName(),
                        BanelcoSessionHelper.getFullName(),
                        personalItem.customerOperationRelated.operationId,
                        null, null
                ),
                null,
                "ARS"
        );
        String userId = (($AutoValue_UserData) personalLoansActivity.muserData).systemUserId;

        String rolPrestamos = personalLoansActivity.rolPrestamos;

        PersonalLoansCallback listener = new PersonalLoansCallback(personalLoansActivity, personalItem, fundDestiny);

        try {
            EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", new LoanEnumCallback(userId, securityHeader, transactionData, rolPrestamos, listener));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(new JsonObject());
        }
    }

    /**
     * Dismisses the progress dialog, then shows the message with its severity in the main
     * container.
     */
    public static void showLoanError(PersonalLoansActivity personalLoansActivity, String message, MacroUtils.Severity severity) {

        ProgressDialogManager.getInstance().dismissDialog();

        personalLoansActivity.showFragment(
                message,
                personalLoansActivity.getString(2131952248),
                severity,
                R.id.main_container_layout,
                personalLoansActivity
        );
    }

}
