/*
 * Hosts the prepaid recharge and service payment flow in one container, swapping fragments for
 * each step: start screen, company selection, invoice list, a payment form chosen per company, and
 * finally a success or error screen. Fragments report back through the listener interfaces it
 * implements. Many events become backend requests whose reply callbacks, often the small callback
 * classes, drive the next step through this activity's public methods and static forwarders.
 * mNeedToken, set in onPaymentRequested, chooses the channel returned by getScreenTitle for every
 * later request that uses it. paymentDone turns Back into an exit once a payment has succeeded.
 */
package ar.bramevan.custom.pmc.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.GeneralPMCOkFragment;
import ar.bramevan.custom.pmc.PMCPaymentErrorFragment;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.saeta.SaetaActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import unnamed.AccountItemClickListener;
import unnamed.AppUtils3;
import unnamed.AuthenticationHelper;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.DebitPaymentFragment;
import unnamed.DynatraceInstrumentation;
import unnamed.EftOriginCompany2;
import unnamed.EftPaymentFragment;
import unnamed.EftPaymentFragment2;
import unnamed.ExecutingOperatorBody;
import unnamed.FciFlows;
import unnamed.GenericParamsBuilder;
import unnamed.InvoiceHelper;
import unnamed.InvoicesFragment;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.KeyedListener;
import unnamed.MacroUtils;
import unnamed.ProcessTokenToRechargeRequest;
import unnamed.ProgressDialogManager;
import unnamed.QrStatus;
import unnamed.ReceiptCallback;
import unnamed.RechargeCallback;
import unnamed.RechargeCallback2;
import unnamed.RechargeCallback3;
import unnamed.RechargeFormFragment;
import unnamed.RechargeInvoiceCallback;
import unnamed.RechargePaymentCallback;
import unnamed.RechargePrePayCallback;
import unnamed.RechargePrePayServicesFragment;
import unnamed.RechargeStringEntryParamRequest;
import unnamed.RedBusRechargeFragment;
import unnamed.SelectStringEntryCatalogRequest;
import unnamed.StringEntryParametersRequest;
import unnamed.StringEntryRechargeService;
import unnamed.SubeRechargeHandler;
import unnamed.TaggedCallback;
import unnamed.TaggedCallbackWrapper;
import unnamed.TaggedListener;
import unnamed.TokenManager;
import unnamed.ValidationAmountsCallback;
import unnamed.WalletCardStorage;
import unnamed.XmlNode;

/**
 * Every step replaces the fragment in R.id.container; forms, lists and company selection are added
 * to the back stack, while the first screen and the success and error screens are not.
 */
public class RechargePrePayServicesActivity extends MacroAppCompatActivity
        implements
        RechargePrePayServicesFragment.OnRechargePrePayServicesListener,
        CompanySelectionFragment.OnCompanySelectionListener,
        InvoicesFragment.OnInvoiceListener,
        AccountItemClickListener,
        GeneralPMCOkFragment.OkFragmentListener,
        PMCPaymentErrorFragment.PaymentErrorListener {

    /**
     * Tag given to the invoice list in showPreloadedInvoices and looked up in onBackPressed to
     * decide whether the FAB stays visible.
     */
    public static final String INVOICES_FRAGMENT = "invoicesFragment";
    /**
     * COMPANY_SEL, FROM_MENU and SAETA_CONTEXT are keys inside the "extraData" bundle of the
     * starting intent, read in onCreate.
     */
    public static final String COMPANY_SEL = "companySel";
    public static final String FROM_MENU = "fromMenu";
    public static final String SAETA_CONTEXT = "saetaContext";

    /**
     * The two channel strings getScreenTitle chooses between; which one is used depends only on
     * mNeedToken.
     */
    public static final String CHANNEL_WITH_TOKEN = "node2z@net.technisys.RF.16.02@PR.58@DB-MB-BI";
    public static final String CHANNEL_WITHOUT_TOKEN = "node2z@net.technisys.RF.16.15@PR.58@DB-MB-BI";
    /**
     * Returned by getFunctionality and passed to token fetches, amount loading, invoice sync and
     * the keyed and tagged request callbacks.
     */
    public static final String FUNCTIONALITY = "16-00.16.20";

    /**
     * Preselected company from the intent, or null; CompanyLookupCallback uses it to skip company
     * selection.
     */
    public EftOriginCompany       mEftOriginCompany;
    /**
     * Read from FROM_MENU; its negation is what the success and error fragments receive.
     */
    public boolean                mFromMenu;
    /**
     * True when the current payment was started without an invoice; drives getScreenTitle and is
     * passed to InvoiceHelper.payInvoice.
     */
    public boolean       mNeedToken;
    /**
     * Passed as is to the activity started in onSaetaAccountsRequested; null when the extra is
     * absent.
     */
    public SaetaContextRequired saetaContext;
    /**
     * Visible only while the invoice list is shown; its click listener is set in
     * showPreloadedInvoices.
     */
    public FloatingActionButton fabNewPayment;
    /**
     * Title chosen in showCompanySelection, kept so onBackPressed can put it back when the user
     * returns to the company list.
     */
    public String               companySelectionFragmentTitle;
    /**
     * Set by a successful payment; from then on Back closes the activity through onGotoPs.
     */
    public boolean              paymentDone;

    /**
     * Tag of the company list fragment, looked up in onBackPressed.
     */
    public static final String COMPANY_SELECTION_FRAGMENT = "CompanySelectionFragment";

    // Operations that need a token go through a different channel
    @Override
    public String getScreenTitle() {
        // Example: onNewPaymentClicked calls onPaymentRequested with a null invoice, which sets
        // mNeedToken true, so later requests go to CHANNEL_WITH_TOKEN; paying a listed invoice
        // sets it false and CHANNEL_WITHOUT_TOKEN is used, as it is before any payment starts.
        return mNeedToken ? CHANNEL_WITH_TOKEN : CHANNEL_WITHOUT_TOKEN;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    /**
     * Builds the bus recharge form from the accounts in the company's currency and the transport
     * amounts loaded for FUNCTIONALITY, then pushes it onto the back stack. eftOriginCompany and
     * its currency must be non-null. commitAllowingStateLoss does not throw if the activity state
     * was already saved.
     */
    public final void openRedBusRecharge(Invoice invoice, EftOriginCompany eftOriginCompany) {
        ArrayList<AccountItem> accounts = InvoiceHelper.getAccountItemsByCurrency(eftOriginCompany.currency.mnemonic);
        ArrayList<StringEntry> importes = InvoiceHelper.loadTransportRechargeAmounts(FUNCTIONALITY);
        Fragment redBusRechargeFragment = new RedBusRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoice", invoice);
        bundle.putParcelableArrayList("debitAccounts", accounts);
        bundle.putParcelableArrayList("amounts", importes);
        bundle.putParcelable("company", eftOriginCompany);
        redBusRechargeFragment.setArguments(bundle);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();;
        transaction.addToBackStack("RechargeRedBus");
        transaction.replace(R.id.container, redBusRechargeFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The activity finishes only once loadMovements reports back, with result code 2, the same
     * value onDismissed returns as RESULT_FIRST_USER + 1.
     */
    @Override
    public void onTicketRequested() {
        loadMovements(result -> {
            setResult(2);
            finish();
        });
    }

    @Override
    public void onDismissed() {
        setResult(Activity.RESULT_FIRST_USER + 1);
        finish();
    }

    @Override
    public void onGotoPs() {
        // Result code 1 (RESULT_FIRST_USER), distinct from the 2 of onDismissed and
        // onTicketRequested, so the caller can tell these exits apart.
        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Any fragment attaching other than InvoicesFragment hides the FAB, so it shows only on
        // the invoice list.
        super.onAttachFragment(fragment);

        // The catch keeps an attach that happens before onCreate assigns fabNewPayment from
        // crashing the activity; the exception is only printed.
        try {
            if (fragment instanceof InvoicesFragment)  {
                fabNewPayment.setVisibility(View.VISIBLE);
            } else {
                fabNewPayment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // After a successful payment Back leaves with RESULT_FIRST_USER instead of stepping back
        // into the payment form.
        if (paymentDone) {
            this.onGotoPs();
        } else {
            super.onBackPressed();
        }

        // Checked after the back step so the FAB matches the fragment now shown: visible only if
        // the tagged invoice list is present and visible.
        final Fragment invoicesFragment = this.getSupportFragmentManager().findFragmentByTag(INVOICES_FRAGMENT);
        if (invoicesFragment != null && invoicesFragment.isVisible()) {
            fabNewPayment.setVisibility(View.VISIBLE);
        } else {
            fabNewPayment.setVisibility(View.GONE);
        }

        // Returning to the company list puts back the title stored in
        // companySelectionFragmentTitle.
        Fragment companySelectionFragment = this.getSupportFragmentManager().findFragmentByTag(COMPANY_SELECTION_FRAGMENT);
        if (companySelectionFragment != null && companySelectionFragment.isVisible()) {
            setToolbarTitle(companySelectionFragmentTitle);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge_pps_services);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pmc_toolbar_title);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // All start-up data sits in the "extraData" bundle; without it the preselected company and
        // saetaContext stay null and mFromMenu stays false.
        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra("extraData");
        if (extras != null) {
            mEftOriginCompany = extras.getParcelable(COMPANY_SEL);
            mFromMenu = extras.getBoolean(FROM_MENU);

            saetaContext = extras.getParcelable(SAETA_CONTEXT);
        }


        fabNewPayment = (FloatingActionButton) findViewById(R.id.fabNewPayment);

        // Only on a fresh start; after recreation the fragment manager restores the current step
        // instead of pushing the first screen again.
        if (savedInstanceState == null) {
            RechargePrePayServicesFragment rechargePrePayServicesFragment = new RechargePrePayServicesFragment();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();;
            transaction.replace(R.id.container, rechargePrePayServicesFragment);
            transaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            // The Up arrow takes the same path as Back, including the paymentDone exit; the call
            // still goes on to super.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    /**
     * Sends the points recharge from session data: the value given here becomes the conversion
     * factor, the customer and user ids fill the SystemUser, the credit card family operations are
     * attached, and missing available points are sent as "-1". The security header is built from
     * getFunctionality. It uses its own fixed channel rather than getScreenTitle, and the reply
     * goes to RechargeCallback.
     */
    public static void sendRechargeRequest(RechargePrePayServicesActivity rechargePrePayServicesActivity, String companyAmount) {
        RechargeCallback rechargeCallback = new RechargeCallback(rechargePrePayServicesActivity);

        GenericParamsBuilder params = new GenericParamsBuilder();
        params.setConversionFactor(companyAmount);
        params.setServerName("srvprep-hb-t1");

        SystemUser customer = new SystemUser();
        Customer customer2 = new Customer(BanelcoSessionHelper.getCustomer());
        customer.customer = customer2;
        customer.userId = BanelcoSessionHelper.getSystemUserId();

        String pts = BanelcoSessionHelper.getAvailablePoints() != null ? BanelcoSessionHelper.getAvailablePoints() : "-1";

        SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(rechargePrePayServicesActivity.getFunctionality());

        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());

        JsonArray operations = BanelcoSessionHelper.getCustomerOperations(BanelcoSessionHelper.ProductFamily.CREDIT_CARD);

        ProcessTokenToRechargeRequest request = new ProcessTokenToRechargeRequest(params, operations, customer, pts, executingOperatorBody, securityHeader);
        BSRequestManager.sendRequestAsync(request.buildMessage("node2z@net.technisys.RF.16.20@PR.58@DB-MB-BI"), rechargeCallback);
    }

    @Override
    public void onSaetaAccountsRequested() {
        // Opens the charge screen with the stored QR_INFO value and the saetaContext from the
        // starting intent; this activity is not finished and stays underneath.
        String storedSaetaData = WalletCardStorage.loadValue(this, "QR_INFO");
        Intent intent = SaetaActivity.newIntent(this, QrStatus.CHARGE, saetaContext, storedSaetaData, false, false);
        startActivity(intent);
    }

    @Override
    @SuppressLint("InflateParams")
    public void onPhoneCardPointsRequested() {
        // Inflating with a null parent is why the lint warning is suppressed. Only OK moves on to
        // setupSeedFlow; Cancel just closes the dialog.
        View rechargeTicket = LayoutInflater.from(this).inflate(R.layout.pmc_recharge_pps_points_accum, null, false);
        new AlertDialog.Builder(this)
                .setView(rechargeTicket)
                .setPositiveButton(R.string.pmc_ok_button,  (dialog, which) -> {
                    dialog.dismiss();
                    setupSeedFlow();
                }).setNegativeButton(R.string.pmc_cancel_caption,  (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * First of three asynchronous steps for the points recharge: fetch the string entries for BVI
     * and FCTPYP, fetch a token, then call sendRechargeRequest with the FCTPYP entry's value.
     * While the token is fetched the plain progress dialog is replaced by one carrying the
     * disclaimer. A "noSavedSeed" token error shows the connection error; any other shows the API
     * error built from an empty JsonObject.
     */
    public final void setupSeedFlow() {
        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                ProgressDialogManager.getInstance().showDialogWithMessage(RechargePrePayServicesActivity.this, getString(R.string.rech_prep_ps_recharge_disclaimer));
                // parseStringEntry never returns null; with no FCTPYP entry saldo is an empty
                // StringEntry.
                StringEntry saldo = parseStringEntry(RechargePrePayServicesActivity.this, response);
                AuthenticationHelper.fetchToken(RechargePrePayServicesActivity.this, FUNCTIONALITY,  new TokenManager.TokenCallback() {
                    @Override
                    public void onError(Object errorCode) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        if ("noSavedSeed".equals(errorCode)) {
                            showConnectionError(true);
                        } else {
                            showApiError(new JsonObject(), false);
                        }
                    }

                    @Override
                    public void onSuccess(Object value) {
                        sendRechargeRequest(RechargePrePayServicesActivity.this, saldo.value);
                    }
                }, false,
                        BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                        BanelcoSessionHelper.getIdentificationNumber(),
                        BanelcoSessionHelper.getUserHandle());
            }

            @Override
            public void onError(JsonObject errorResponse) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(errorResponse, false);
            }
        };

        // parseStringEntry later picks the entry keyed FCTPYP out of the reply.
        StringEntryParametersRequest request = new StringEntryParametersRequest(
                "BVI",
                "FCTPYP",
                null,
                null
        );
        request.sendTo(getScreenTitle(), callback);
    }

    /**
     * Fetches a token before paying; on success payInvoice runs with the same arguments, and the
     * disclaimer dialog opened here stays up until payInvoice's callback dismisses it.
     */
    public final void checkSeedThenPay(Button payButton, Invoice invoice, EftOriginCompany eco, AccountItem accountItem) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.rech_prep_ps_recharge_disclaimer));
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY,  new TokenManager.TokenCallback() {
            @Override
            public void onError(Object errorCode) {
                ProgressDialogManager.getInstance().dismissDialog();
                if ("noSavedSeed".equals(errorCode)) {
                    showConnectionError(true);
                } else {
                    showApiError(new JsonObject(), false);
                }

                // Re-enabled on every token failure so the user can try the payment again.
                payButton.setEnabled(true);
            }

            @Override
            public void onSuccess(Object value) {
                payInvoice(payButton, invoice, eco, accountItem);
            }
        }, false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle());
    }

    /**
     * Pays through InvoiceHelper with the account matched to accountItem and the current
     * mNeedToken, so the payment follows the same token mode as the rest of the flow. On success
     * it marks the ACCOUNT family for reload, sets paymentDone, calls popBackStack2 and
     * hideBackButton, and shows the success fragment; on error it shows the error fragment through
     * showPaymentError and re-enables payButton.
     */
    public final void payInvoice(Button payButton, Invoice invoice, EftOriginCompany eco, AccountItem accountItem) {
        String amount = "0.0";

        InvoiceHelper.payInvoice(invoice, eco, InvoiceHelper.findAccountByNumber(accountItem), amount, mNeedToken, this,  new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
                paymentDone = true;
                popBackStack2();

                final String pmcSubeLabel = "SUBE";
                // True only when the company id is exactly "SUBE"; the success fragment receives
                // it together with !mFromMenu.
                boolean isSube = pmcSubeLabel.equals(eco.eftOriginCompanyId);

                String msg2Show = getString(2131955277);
                hideBackButton();
                // Not added to the back stack, so Back from here goes through the paymentDone
                // check in onBackPressed and closes the activity.
                Fragment paymentOKFragment = GeneralPMCOkFragment.newInstance(msg2Show, true, isSube, !mFromMenu);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, paymentOKFragment);
                ft.commitAllowingStateLoss();

                // Unlike the error path, the button is not re-enabled at once; it goes to
                // FciFlows.enableButtonDelayed with 2000 ms.
                FciFlows.enableButtonDelayed(payButton, 2000L);
            }

            @Override
            public void onError(JsonObject errorResponse) {
                ProgressDialogManager.getInstance().dismissDialog();
                showPaymentError(RechargePrePayServicesActivity.this, MacroUtils.getErrorMessage(errorResponse));
                payButton.setEnabled(true);
            }
        });

    }

    @Override
    public void onPaymentRequested(Invoice invoice, final EftOriginCompany eco) {
        // Recomputed on every request, so the channel follows the latest payment; a null invoice,
        // as sent by onNewPaymentClicked, selects the token channel.
        mNeedToken = invoice == null;
        if (InvoiceHelper.isCellRechargeLabel(eco.label)) {


            // The checks run in order and the first match wins: cell recharge label, id "BXTM",
            // card number label with its own cases by id, then everything else, so a cell recharge
            // label takes precedence over the id checks. Companies for which isPim holds skip the
            // amounts request and open the form with an empty amount list.
            if (eco.isPim()) {
                ArrayList<StringEntry> entries = new ArrayList<>();

                openRechargeCell(eco, invoice, entries);
            } else {
                // Otherwise the company's amounts are requested by its id, and RechargeCallback3
                // gets the reply along with the company and invoice.
                ProgressDialogManager.getInstance().showDialog(this);
                RechargeCallback3 rechargeCallback = new RechargeCallback3(this, eco, invoice);
                EftOriginCompany2 params = new EftOriginCompany2();
                params.putValue("eftOriginCompany.mnemonic", eco.eftOriginCompanyId);
                StringEntryRechargeService request = new StringEntryRechargeService(params);
                request.sendTo(getScreenTitle(), new KeyedListener(FUNCTIONALITY, rechargeCallback));
            }
        } else if ("BXTM".equals(eco.eftOriginCompanyId)) {
            ArrayList<AccountItem> accounts = InvoiceHelper.getAccountItemsByCurrency(eco.currency.mnemonic);
            Fragment eftPaymentFragment = new EftPaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("invoice", invoice);
            bundle.putParcelableArrayList("debitAccounts", accounts);
            bundle.putParcelable("company", eco);
            eftPaymentFragment.setArguments(bundle);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();;
            transaction.addToBackStack("RechargeAntina");
            transaction.replace(R.id.container, eftPaymentFragment);
            transaction.commit();
        } else if (InvoiceHelper.isCardNumberLabel(eco.label)) {

            // "TSCR" and "SUBE" each query a catalogue with query type "A" on their own table, and
            // each wraps its handler in a differently named callback keyed by FUNCTIONALITY.
            if ("TSCR".equals(eco.eftOriginCompanyId)) {
                ProgressDialogManager.getInstance().showDialog(this);
                RechargeCallback2 rechargeCallback = new RechargeCallback2(this, eco, invoice);

                GenericParamsBuilder params = new GenericParamsBuilder();
                params.setQueryType("A");
                params.setTableName("bv_recargas_MOVI");

                SelectStringEntryCatalogRequest request = new SelectStringEntryCatalogRequest(params);
                request.sendTo(getScreenTitle(), new TaggedCallback(FUNCTIONALITY, rechargeCallback));
            } else if ("SUBE".equals(eco.eftOriginCompanyId)) {
                ProgressDialogManager.getInstance().showDialog(this);
                SubeRechargeHandler rechargeCallback = new SubeRechargeHandler(this, eco, invoice);

                GenericParamsBuilder params = new GenericParamsBuilder();
                params.setQueryType("A");
                params.setTableName("bv_recargas_SUBE");

                SelectStringEntryCatalogRequest request = new SelectStringEntryCatalogRequest(params);
                request.sendTo(getScreenTitle(), new TaggedCallbackWrapper(FUNCTIONALITY, rechargeCallback));
            } else if ("REDB".equals(eco.eftOriginCompanyId) || "KAPP".equals(eco.eftOriginCompanyId) || "HHFW".equals(eco.eftOriginCompanyId)) {
                if (InvoiceHelper.isRedbCompany(eco.eftOriginCompanyId)) {
                    openRedBusRecharge(invoice, eco);
                } else {
                    ProgressDialogManager.getInstance().showDialog(this);
                    RechargePaymentCallback paymentCallback = new RechargePaymentCallback(this, invoice, eco);
                    GenericParamsBuilder params = new GenericParamsBuilder();
                    params.setQueryType("A");
                    // KAPP and HHFW select their own table; the names are sent exactly as written.
                    if (eco.eftOriginCompanyId.equals("KAPP"))
                        params.setTableName("bv_recargas_RBCORDOBA ");
                    else if (eco.eftOriginCompanyId.equals("HHFW"))
                        params.setTableName("bv_recargas_RBTUCUMAN ");
                    SelectStringEntryCatalogRequest request = new SelectStringEntryCatalogRequest(params);
                    request.sendTo(getScreenTitle(), new TaggedListener(FUNCTIONALITY, paymentCallback));
                }
            } else {
                // Any other card number company gets EftPaymentFragment2 with the accounts in its
                // currency.
                ArrayList<AccountItem> accounts = InvoiceHelper.getAccountItemsByCurrency(eco.currency.mnemonic);
                Fragment eftPaymentFragment = new EftPaymentFragment2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("invoice", invoice);
                bundle.putParcelableArrayList("debitAccounts", accounts);
                bundle.putParcelable("company", eco);
                eftPaymentFragment.setArguments(bundle);
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();;
                transaction.addToBackStack("RechargeSaeta");
                transaction.replace(R.id.container, eftPaymentFragment);
                transaction.commit();
            }

        } else {
            // Companies that match none of the checks above get the debit payment form.
            ArrayList<AccountItem> accounts = InvoiceHelper.getAccountItemsByCurrency(eco.currency.mnemonic);
            Fragment eftPaymentFragment = new DebitPaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("invoice", invoice);
            bundle.putParcelableArrayList("debitAccounts", accounts);
            bundle.putParcelable("company", eco);
            eftPaymentFragment.setArguments(bundle);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack("RechargeDirectTv");
            transaction.replace(R.id.container, eftPaymentFragment);
            transaction.commit();
        }
    }

    /**
     * Static forwarders: each passes its arguments unchanged to the matching instance method on
     * the given activity.
     */
    public static void showRechargeCell(RechargePrePayServicesActivity rechargePrePayServicesActivity, EftOriginCompany eftOriginCompany, Invoice invoice, ArrayList<StringEntry> amounts) {
        rechargePrePayServicesActivity.openRechargeCell(eftOriginCompany, invoice, amounts);
    }

    public static void showRedBusRecharge(RechargePrePayServicesActivity rechargePrePayServicesActivity, Invoice invoice, EftOriginCompany eftOriginCompany) {
        rechargePrePayServicesActivity.openRedBusRecharge(invoice, eftOriginCompany);
    }

    /**
     * startSeedCheck fetches a token first, startPayment pays directly; both end in payInvoice.
     */
    public static void startSeedCheck(RechargePrePayServicesActivity rechargePrePayServicesActivity, Button payButton, Invoice invoice, EftOriginCompany eco, AccountItem accountItem) {
        rechargePrePayServicesActivity.checkSeedThenPay(payButton, invoice, eco, accountItem);
    }

    public static void startPayment(RechargePrePayServicesActivity rechargePrePayServicesActivity, Button payButton, Invoice invoice, EftOriginCompany eco, AccountItem accountItem) {
        rechargePrePayServicesActivity.payInvoice(payButton, invoice, eco, accountItem);
    }

    /**
     * Opens the cell recharge form with accounts in the company's currency and the given amounts,
     * which the isPim branch passes empty. It commits with commitAllowingStateLoss, which does not
     * throw if the activity state was already saved.
     */
    public final void openRechargeCell(EftOriginCompany eftOriginCompany, Invoice invoice, ArrayList<StringEntry> amounts) {
        ArrayList<AccountItem> accounts = InvoiceHelper.getAccountItemsByCurrency(eftOriginCompany.currency.mnemonic);
        Fragment rechargeCellFragment = new RechargeFormFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoice", invoice);
        bundle.putParcelableArrayList("debitAccounts", accounts);
        bundle.putParcelableArrayList("amounts", amounts);
        bundle.putParcelable("company", eftOriginCompany);
        rechargeCellFragment.setArguments(bundle);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();;
        transaction.addToBackStack("RechargeCell");
        transaction.replace(R.id.container, rechargeCellFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens a progress dialog, then runs the same invoice sync that CompanyLookupCallback uses for
     * a preselected company, this time for the company the user picked.
     */
    @Override
    public void onCompanySelected(final EftOriginCompany companySelected) {
        ProgressDialogManager.getInstance().showDialog(this);
        RechargeInvoiceCallback callback = new RechargeInvoiceCallback(this, companySelected);
        InvoiceHelper.syncInvoicesAndCompanies(FUNCTIONALITY, companySelected.eftOriginCompanyId, this, callback);
    }

    /**
     * Shows the company's invoices under the tag onBackPressed looks for, and wires the FAB to
     * start a new payment for that same company. setOnClickListener replaces any earlier listener,
     * so the FAB always targets the company of the latest call.
     */
    public static void showPreloadedInvoices(RechargePrePayServicesActivity rechargePrePayServicesActivity, ArrayList<Invoice> preloadedInvoices, EftOriginCompany eftOriginCompany) {

        FloatingActionButton fab = (FloatingActionButton) rechargePrePayServicesActivity.findViewById(R.id.fabNewPayment);
        // The listener captures this call's activity and company.
        fab.setOnClickListener((View v) -> {
            onNewPaymentClicked(rechargePrePayServicesActivity, eftOriginCompany, v);
        });

        fab.setVisibility(View.VISIBLE);
        Fragment invoicesFragment = new InvoicesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("invoices", preloadedInvoices);
        bundle.putParcelable("company", eftOriginCompany);
        invoicesFragment.setArguments(bundle);
        FragmentTransaction ft = rechargePrePayServicesActivity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, invoicesFragment, INVOICES_FRAGMENT);
        ft.addToBackStack("PreloadedInvoices");
        ft.commitAllowingStateLoss();
    }

    /**
     * A new payment is allowed only when isSoftTokenMobile holds; it passes a null invoice, which
     * switches the flow to the token channel. Otherwise the connection error is shown. The click
     * is tracked in finally, even if starting the payment throws.
     */
    public static void onNewPaymentClicked(RechargePrePayServicesActivity rechargePrePayServicesActivity, EftOriginCompany eftOriginCompany, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                rechargePrePayServicesActivity.onPaymentRequested(null, eftOriginCompany);
            } else {
                rechargePrePayServicesActivity.showConnectionError(false);
            }

        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * Loads the chosen account's detail and shows its balance in a dialog; errors close the
     * progress dialog and show the API error.
     */
    @Override
    public void onAccountSelected(AccountItem accountItem) {
        ProgressDialogManager.getInstance().showDialog(this);
        InvoiceHelper.loadAccountDetail(this, accountItem, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                InvoiceHelper.showBalanceDialog(response, RechargePrePayServicesActivity.this);
            }

            @Override
            public void onError(JsonObject errorResponse) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(errorResponse, false);
            }
        });

    }

    /**
     * Starts company selection: requests the BVI product parameters, wrapping a
     * CompanyLookupCallback that carries isVisible. That flag later becomes the request text in
     * CompanyLookupCallback and picks the company list title in showCompanySelection.
     */
    @Override
    public void onAccountsToggled(final boolean isVisible) {
        ProgressDialogManager.getInstance().showDialog(this);
        CompanyLookupCallback callback = new CompanyLookupCallback(this, isVisible);
        GenericParamsBuilder params = new GenericParamsBuilder();

        // Gives /generic/productCode the type attribute java.lang.String, the same attribute added
        // explicitly for /generic/sParameters below.
        CommonHelpers.sendErrorPayload("type", "java.lang.String", params, "/generic/productCode");
        params.putValue("generic.productCode", "BVI");
        params.addAttribute("/generic/sParameters", new XmlNode.Attribute2("type", "java.lang.String"));
        // Six parameter names travel as one string joined with "|".
        params.putValue("generic.sParameters", "SAEMIN|SAEMAX|DTVMIN|DTVMAX|BUSMIN|BUSMAX");

        RechargeStringEntryParamRequest request = new RechargeStringEntryParamRequest(params);
        // ValidationAmountsCallback gets the lookup callback as well as this activity.
        request.sendTo(getScreenTitle(), new ValidationAmountsCallback(this, callback));
    }

    /**
     * Last step before paying, reached from the Confirm button of the ticket dialog. The chosen
     * amount goes into amountAtFirstDue, and the invoice is marked manually added and tied to the
     * company and its currency. An existing invoice is changed in place and paid directly. Without
     * one, a new Invoice is built whose identification number is the entered line number; cell
     * recharge companies then send an invoice request handled by RechargePrePayCallback, and all
     * others fetch a token through checkSeedThenPay.
     */
    public void continueWithInvoice(Invoice invoice, String selCompanyAmount, EftOriginCompany eco, Button payButton, AccountItem accountItemSelected, String cellLineNumber, Object result) {

        // The disclaimer dialog appears when the token channel is in use, a plain progress dialog
        // otherwise; later callbacks dismiss either one.
        if (mNeedToken) {
            ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.rech_prep_ps_recharge_disclaimer));
        } else {
            ProgressDialogManager.getInstance().showDialog(this);
        }

        // Existing invoices keep their own identification number; only new ones take
        // cellLineNumber.
        if (invoice != null) {
            invoice.amountAtFirstDue = selCompanyAmount;
            invoice.manuallyAdded = "True";
            invoice.currency = eco.currency;
            invoice.eftOriginCompany = eco;
            payInvoice(payButton, invoice, eco, accountItemSelected);
        } else {
            invoice = new Invoice();
            invoice.amountAtFirstDue = selCompanyAmount;
            invoice.manuallyAdded = "True";
            invoice.currency = eco.currency;
            invoice.eftOriginCompany = eco;
            invoice.identificationNumber = cellLineNumber;
            // The same label test as in onPaymentRequested and the ticket layout decides the
            // branch.
            if (InvoiceHelper.isCellRechargeLabel(eco.label)) {
                InvoiceHelper.sendInvoiceRequest(eco.eftOriginCompanyId, cellLineNumber, false, this, new RechargePrePayCallback(this, payButton,
                        invoice, eco, accountItemSelected));

            } else {
                checkSeedThenPay(payButton, invoice, eco, accountItemSelected);
            }
        }
    }

    /**
     * Shows a confirmation ticket before paying: company name, line or card number, amount with
     * the currency symbol, and the source account. Only Confirm goes on to continueWithInvoice;
     * Cancel just re-enables payButton.
     */
    @Override
    public void onAccountButtonClicked(Button payButton, Invoice invoice, AccountItem accountItemSelected, String selCompanyAmountTypeString, EftOriginCompany eco, String cellLineNumber) {
        String invoiceNumber;
        // The number on the ticket is taken from the invoice when one exists, otherwise from the
        // typed cellLineNumber.
        if (invoice != null) {
            invoiceNumber = invoice.identificationNumber;
        } else {
            invoiceNumber = cellLineNumber;
        }

        // Holds every argument until the dialog is confirmed; the Confirm button passes null as
        // result.
        ResultCallback2 onOptionSelectedCallback = result -> {
            continueWithInvoice(invoice, selCompanyAmountTypeString, eco, payButton,
                    accountItemSelected, cellLineNumber, result);

        };


        View rechargeTicket = LayoutInflater.from(this).inflate(R.layout.pmc_recharge_pps_ticket, null, false);
        ((CustomFontTextView) rechargeTicket.findViewById(R.id.txtCompanyName)).setText(eco.originCustomerName);
        // Cell recharge companies show the number in the line row and hide the card row; all
        // others show the card row and hide the line wrapper.
        if (InvoiceHelper.isCellRechargeLabel(eco.label)) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) rechargeTicket.findViewById(R.id.txt_linea_rec), invoiceNumber, rechargeTicket, R.id.wrp_txt_linea_rec, View.VISIBLE);
            rechargeTicket.findViewById(R.id.wrp_txt_card_wallet_rec).setVisibility(View.GONE);
        } else {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) rechargeTicket.findViewById(R.id.txt_card_wallet_rec), invoiceNumber, rechargeTicket, R.id.wrp_txt_linea_rec, View.GONE);
            rechargeTicket.findViewById(R.id.wrp_txt_card_wallet_rec).setVisibility(View.VISIBLE);
        }

        String altImpString = CommonHelpers.appendTwoStrings(new StringBuilder(), eco.currency.symbol, selCompanyAmountTypeString);

        ((CustomFontTextView) rechargeTicket.findViewById(R.id.txt_importe_data)).setText(altImpString);
        ((CustomFontTextView) rechargeTicket.findViewById(R.id.txt_cta_origen_data)).setText(accountItemSelected.toString());


        // The Confirm and Cancel buttons dismiss the dialog themselves before acting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(rechargeTicket).setPositiveButton(R.string.pmc_confirm_button,  (dialog, which) -> {
            dialog.dismiss();
            onOptionSelectedCallback.onResult(null);
        }).setNegativeButton(R.string.pmc_cancel_caption,  (dialog, which) -> {
            dialog.dismiss();
            payButton.setEnabled(true);
        });
        builder.show();
    }

    /**
     * Parses eftOriginCompanies from the reply and shows them in CompanySelectionFragment, tagged
     * for onBackPressed and added to the back stack.
     */
    public static void showCompanySelection(RechargePrePayServicesActivity rechargePrePayServicesActivity, JsonObject response, boolean isVisible) {
        // putParcelableArrayList needs an ArrayList, so the parsed list is cast to one.
        final ArrayList<EftOriginCompany> companiesList = (ArrayList<EftOriginCompany>) AppUtils3.parseEftOriginCompanies(response.optJsonArray("eftOriginCompanies"));

        // isVisible true gives the mobile recharge caption, false the points accumulation caption;
        // the title is stored for onBackPressed as well as set now.
        if (isVisible) {
            rechargePrePayServicesActivity.companySelectionFragmentTitle = rechargePrePayServicesActivity.getString(R.string.pmc_mobile_recharge_caption);
        } else {
            rechargePrePayServicesActivity.companySelectionFragmentTitle = rechargePrePayServicesActivity.getString(R.string.pmc_point_service_accumulation_caption);
        }
        rechargePrePayServicesActivity.setToolbarTitle(rechargePrePayServicesActivity.companySelectionFragmentTitle);

        Fragment clientCardFragment = new CompanySelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("companiesList", companiesList);
        clientCardFragment.setArguments(bundle);
        FragmentTransaction ft = rechargePrePayServicesActivity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, clientCardFragment, COMPANY_SELECTION_FRAGMENT);
        ft.addToBackStack("CompaniesList");
        ft.commitAllowingStateLoss();
    }

    // Picks the FCTPYP entry out of the returned string entries
    public static StringEntry parseStringEntry(RechargePrePayServicesActivity rechargePrePayServicesActivity, JsonObject response) {
        // Starts as an empty StringEntry, so callers never get null: if stringEntries is missing
        // or reading fails, the entry found so far (or the empty one) is returned.
        StringEntry rechargeStringEntry = new StringEntry();
        try {
            JsonArray stringEntries = response.getJsonArray("stringEntries");
            for (int i = 0; i < stringEntries.size(); i++) {
                JsonObject stringEntryDetailJsonObject = stringEntries.getObject(i).getJsonObject("stringEntry");
                String mnemonic = stringEntryDetailJsonObject.optString("key", "");
                final String FCTPYP = "FCTPYP";
                // The loop does not stop at a match, so if FCTPYP appears twice the later entry
                // wins; entries without a key compare as "" and never match.
                if (FCTPYP.equals(mnemonic)) {
                    rechargeStringEntry = new StringEntry(stringEntryDetailJsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rechargeStringEntry;
    }

    /**
     * Same screen swap as the success path in payInvoice, but with the error fragment:
     * popBackStack2, hide Back, then replace without adding to the back stack. It does not set
     * paymentDone.
     */
    public static void showPaymentError(RechargePrePayServicesActivity rechargePrePayServicesActivity, String errorMessage) {
        rechargePrePayServicesActivity.popBackStack2();
        rechargePrePayServicesActivity.hideBackButton();
        // Like the success fragment, it receives !mFromMenu.
        Fragment payErrorFragment = PMCPaymentErrorFragment.newInstance(errorMessage, !rechargePrePayServicesActivity.mFromMenu);
        FragmentTransaction ft = rechargePrePayServicesActivity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, payErrorFragment);
        ft.commitAllowingStateLoss();
    }
}
