/*
 * Hosts the bill payment flow in one fragment container and routes each fragment callback to the
 * next screen or request. It starts with IdentificationFragment2, then moves either to an invoice
 * list, for companies with invoices or mixed ones, or straight to AmountAndAccountFragment. From
 * there it launches a token fetch whose callback object sends the payment. The goToStart flag, set
 * once a payment is requested, makes back navigation close the activity with result 2 instead of
 * returning through the fragments. CHANNEL and FUNCTIONALITY identify this screen to the request
 * and token layers.
 */
package ar.bramevan.custom.pmc.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.GeneralPMCOkFragment;
import ar.bramevan.custom.pmc.PMCPaymentErrorFragment;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmountAndAccountFragment;
import unnamed.AmountAndAccountListener;
import unnamed.AppUtils3;
import unnamed.AuthenticationHelper;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.EftOriginCompany2;
import unnamed.EftOriginCompanyAdditionalDataRequest;
import unnamed.ExecutingOperatorBody;
import unnamed.IdentificationFragment2;
import unnamed.InvoiceCompanyService;
import unnamed.InvoiceData;
import unnamed.InvoiceHelper;
import unnamed.InvoicesListFragment;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.TokenManager;

public class NewPaymentActivity extends MacroAppCompatActivity implements IdentificationFragment2.InvoiceListener,
        AmountAndAccountListener,
        InvoicesListFragment.OnInvoicesListFragmentInteractionListener,
        GeneralPMCOkFragment.OkFragmentListener,
        PMCPaymentErrorFragment.PaymentErrorListener {

    /**
     * Bundle keys shared by the intent extras and the fragment arguments.
     */
    public static final String COMPANY_SEL = "companySel";
    public static final String IDENTIFICATIONS = "identifications";
    public static final String VEP_WARNING = "vepWarning";
    /**
     * Returned as the screen title and also set as the channel of the additional-data request.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.16.04@PR.58@DB-MB-BI";
    /**
     * Functionality code passed to token fetches and, through getFunctionality, to the security
     * header built by the payment callbacks.
     */
    public static final String FUNCTIONALITY = "16-04";

    public EftOriginCompany mEftOriginCompany;
    public ArrayList<Invoice> mIdentifications;
    public boolean mVepWarning;
    public UserData userData;
    /**
     * Set when any payment is requested; onBackPressed then finishes with result 2. Nothing here
     * resets it.
     */
    public boolean goToStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558518);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955087);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without extras the fields stay null or false, and those values still go into the first
        // fragment's arguments.
        Bundle extraData = getIntent().getBundleExtra("extraData");
        if (extraData != null) {
            mEftOriginCompany = extraData.getParcelable(COMPANY_SEL);
            mIdentifications = extraData.getParcelableArrayList(IDENTIFICATIONS);
            mVepWarning = extraData.getBoolean(VEP_WARNING);
            userData = extraData.getParcelable("user_data");
        }

        // The first step is the identification screen, added without a back stack entry.
        Fragment newInstance = new IdentificationFragment2();
        Bundle args = new Bundle();
        args.putParcelable(COMPANY_SEL, mEftOriginCompany);
        args.putParcelableArrayList(IDENTIFICATIONS, mIdentifications);
        args.putBoolean(VEP_WARNING, mVepWarning);
        newInstance.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, newInstance);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block pairs the tracker exit with this entry on every path, including an
        // exception from super.
        ClickTracker.trackOptionsItemSelected(item);
        try {
            switch (item.getItemId()) {
                // The toolbar up arrow follows the same goToStart rule as the system back button.
                case android.R.id.home:
                    onBackPressed();
                    break;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.EventType.OptionsItemSelected);
        }
    }


    @Override
    public void onTicketRequested() {
        // Result 2 is set only once the movements load reports a result.
        loadMovements(new MacroAppCompatActivity.ResultCallback2() {
            @Override
            public void onResult(Object result) {
                setResult(2);
                finish();
            }
        });
    }

    @Override
    public void onDismissed() {
        setResult(2);
        finish();
    }

    @Override
    public void onPayInvoice(EftOriginCompany company, Invoice invoice) {
        // Paying an invoice directly skips the invoice lookup and goes to the amount step.
        proceedToAmount(company, invoice);
    }

    @Override
    public void onInvoiceConfirmed(EftOriginCompany company, Invoice invoice) {
        // Confirming and changing an invoice both restart the lookup for the given identification.
        startInvoiceFlow(company, invoice);
    }

    @Override
    public void onInvoiceChanged(EftOriginCompany company, Invoice invoice) {
        startInvoiceFlow(company, invoice);
    }

    @Override
    public void onInvoicePaymentRequested(final EftOriginCompany company, final Invoice invoice) {
        // Set before the token fetch, so back closes the activity even if the request later fails.
        goToStart = true;
        ProgressDialogManager.getInstance().showDialogWithMessage(NewPaymentActivity.this, getString(2131955581));
        // The token is fetched for this screen's functionality with the session's identification
        // type, number and user handle.
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new TokenManager.TokenCallback() {
            @Override
            public void onError(Object error) {
                ProgressDialogManager.getInstance().dismissDialog();
                if ("noSavedSeed".equals(error)) {
                    showConnectionError(true);
                } else {
                    showErrorFragment(NewPaymentActivity.this, MacroUtils.getErrorMessage(new JsonObject()));
                }
            }

            @Override
            public void onSuccess(Object userData) {
                // Once the token is ready, the invoice request is sent with the company id and the
                // entered identification; success shows the general OK screen.
                InvoiceHelper.sendInvoiceRequest(company.eftOriginCompanyId, invoice.identificationNumber, true,
                        NewPaymentActivity.this,
                        new ReceiptCallback() {
                            @Override
                            public void onError(JsonObject error) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                showErrorFragment(NewPaymentActivity.this, MacroUtils.getErrorMessage(error));
                            }

                            @Override
                            public void onReceiptReady(JsonObject receipt) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                showGeneralOkFragment(NewPaymentActivity.this);
                            }
                        });
            }
        }, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    @Override
    public void onAccountSelected(AccountItem item) {
        ProgressDialogManager.getInstance().showDialog(this);
        // Shows the balance of the picked account in a dialog; the current fragment stays in
        // place.
        InvoiceHelper.loadAccountDetail(this, item, new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                InvoiceHelper.showBalanceDialog(receipt, NewPaymentActivity.this);
            }
        });
    }

    @Override
    public void onCardSelected(final CardItem card) {
        ProgressDialogManager.getInstance().showDialog(this);
        // Card limit lookup by customer operation id and related customer id; the final card is
        // captured for the dialog.
        InvoiceHelper.sendCardOperation(card.getCustomerOperationId(), card.customerOperationRelatedCustomerId, this, new ReceiptCallback() {
            @Override
            public void onError(JsonObject data) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(data, false);
            }

            @Override
            public void onReceiptReady(JsonObject data) {
                ProgressDialogManager.getInstance().dismissDialog();
                InvoiceHelper.showCardLimitDialog(data, card, NewPaymentActivity.this);
            }
        });
    }

    /**
     * Static entry used from the invoice lookup callback when a mixed company has no invoice.
     */
    public static void continueWithInvoice(NewPaymentActivity activity, EftOriginCompany company, Invoice invoice) {
        activity.proceedToAmount(company, invoice);
    }

    private void proceedToAmount(EftOriginCompany company, Invoice invoice) {
        // Companies without debt that need additional data fetch its description first; others go
        // straight to the amount screen with showAdditionalData false.
        if (InvoiceHelper.isWithoutDebtWithAdditionalData(company)) {
            loadAdditionalDataThenAmount(company, invoice);
        } else {
            // Dismissing here closes a dialog that startInvoiceFlow leaves open when it falls back
            // through continueWithInvoice.
            ProgressDialogManager.getInstance().dismissDialog();
            showAmountAndAccountFragment(company, invoice, false, userData);
        }
    }

    private void loadAdditionalDataThenAmount(final EftOriginCompany company, final Invoice invoice) {
        // The dialog is shown again here; both branches of the callback close it.
        ProgressDialogManager.getInstance().showDialog(this);
        //Carga de additionalData
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(response, false);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                // localCompany is the same object as company, so the description written here is
                // what the fragment receives.
                EftOriginCompany localCompany = company;
                try {
                    JsonObject eftOriginCompany = response.getObject("eftOriginCompany");
                    // A missing description becomes an empty string; any other parse failure is
                    // printed and the amount screen still opens with showAdditionalData true.
                    String additionalDataDescription = eftOriginCompany.getStringOrDefault("additionalDataDescription", "");
                    localCompany.additionalDataDescription = additionalDataDescription;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showAmountAndAccountFragment(company, invoice, true, userData);
            }
        };

        EftOriginCompany2 json = new EftOriginCompany2();
        json.setAdditionalDataCode(company.additionalDataCode);

        ExecutingOperatorBody nocuando = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        // The request carries only the additional data code and the executing operator, and is
        // tagged with CHANNEL.
        BSRequestManager.sendRequestAsync(new EftOriginCompanyAdditionalDataRequest(json, nocuando)
                .withChannel(CHANNEL), callback);
    }

    private void showAmountAndAccountFragment(EftOriginCompany companySel, Invoice invoice, boolean showAdditionalData, UserData ud) {
        // Payment methods are filtered by the company currency here, while onInvoiceSelected
        // filters by the chosen invoice's currency.
        List<Object> accountsAndCards = InvoiceHelper.getAccountsAndCards(companySel.currency.mnemonic);

        Fragment newInstance = new AmountAndAccountFragment();
        Bundle args = new Bundle();
        args.putParcelable(COMPANY_SEL, companySel);
        args.putParcelable("invoice", invoice);
        // the payment methods are handed to the fragment through a static field
        AmountAndAccountFragment.methodPayList = accountsAndCards;
        args.putBoolean("showAdditionalData", showAdditionalData);
        args.putParcelable("user_data", ud);
        newInstance.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, newInstance);
        // Added to the back stack so back returns to the previous step while goToStart is still
        // false.
        ft.addToBackStack("AmountAndAccountFragment");
        ft.commit();
    }

    private void startInvoiceFlow(final EftOriginCompany company, final Invoice invoice) {
        // Only companies with invoices or mixed ones look invoices up; the others take the
        // proceedToAmount route without a dialog to dismiss.
        if (company.isWithInvoice() || company.isMixta()) {
            ProgressDialogManager.getInstance().showDialog(this);
            final String identificationNumber = invoice.identificationNumber;
            ReceiptCallback receiptCallback = new ReceiptCallback() {
                @Override
                public void onError(JsonObject data) {
                    // A mixed company with no invoice falls back to free-amount entry, leaving the
                    // dialog for proceedToAmount to close; any other error, or no invoice for a
                    // company that is not mixed, shows the API error.
                    if ("THERE_IS_NO_INVOICE".equals(MacroUtils.getErrorCmmCode(data)) && company.isMixta()) {
                        continueWithInvoice(NewPaymentActivity.this, company, invoice);
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showApiError(data, false);
                    }
                }

                @Override
                public void onReceiptReady(JsonObject data) {

                    ArrayList<Invoice> invoices = new ArrayList<>();

                    // A parse failure leaves the list empty, and the empty list is still shown.
                    try {
                        invoices = AppUtils3.parseInvoices(data.getArray("invoices"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ProgressDialogManager.getInstance().dismissDialog();
                    showInvoicesList(NewPaymentActivity.this, company, invoice.identificationNumber, invoices);
                }
            };

            // The lookup sends only the company id and the identification number, plus the session
            // customer.
            JsonBuilderBase companyJson = new EftOriginCompany2();
            companyJson.putValue("eftOriginCompany.eftOriginCompanyId", company.eftOriginCompanyId);
            InvoiceData ds = new InvoiceData();
            ds.mergeFrom("invoice.eftOriginCompany", companyJson);
            ds.putValue("invoice.identificationNumber", identificationNumber);

            Customer cus = new Customer();
            cus.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
            cus.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();

            ExecutingOperatorBody nocuando = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
            new InvoiceCompanyService(cus, ds, nocuando).send(getScreenTitle(), receiptCallback);

        } else {
            if (InvoiceHelper.isWithoutDebtWithAdditionalData(company)) {
                loadAdditionalDataThenAmount(company, invoice);
            } else {
                showAmountAndAccountFragment(company, invoice, false, userData);
            }
        }
    }

    public static void showInvoicesList(NewPaymentActivity activity, EftOriginCompany company, String identificationNumber, ArrayList<Invoice> invoices) {
        // The entered identification is wrapped in a fresh Invoice so the list screen has it even
        // when the list is empty.
        Invoice mInvoiceEntered = new Invoice();
        mInvoiceEntered.identificationNumber = identificationNumber;

        InvoicesListFragment fragment = new InvoicesListFragment();

        Bundle args = new Bundle();
        args.putParcelable(COMPANY_SEL, company);
        args.putParcelable("invoice", mInvoiceEntered);
        args.putParcelableArrayList("accounts", invoices);
        fragment.setArguments(args);

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack("InvoicesListFragment");
        ft.commit();
    }

    @Override
    public void onCardPaymentRequested(final Button button, final EftOriginCompany company, final Invoice invoice, final CardItem item,
                                       final String otherAmount,
                                       final String manuallyAdded, final String advanceId,
                                       final SingleSelectCreditCardDetailResponse response,
                                       final String identificationNumber) {
        // Card and account payments differ only in the callback object handed to the token fetch;
        // each callback keeps the button so it can re-enable it.
        goToStart = true;
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131955581));
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new CardPaymentCallback(this, invoice, company, item, otherAmount, manuallyAdded, advanceId, response, identificationNumber, button),
                false, BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    @Override
    public void onAccountPaymentRequested(final Button button, final EftOriginCompany company, final Invoice invoice, final AccountItem item, final String otherAmount,
                                          final String manuallyAdded, final String advanceId) {
        goToStart = true;
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131955581));
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new AccountPaymentCallback(this, invoice, company, item, otherAmount, manuallyAdded, advanceId, button), false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    @Override
    public void onInvoiceSelected(EftOriginCompany company, Invoice invoice) {

        // The invoice's own currency decides which accounts and cards can pay it.
        List<Object> accountsAndCards = InvoiceHelper.getAccountsAndCards(invoice.currency.mnemonic);
        UserData ud = userData;

        Fragment newInstance = new AmountAndAccountFragment();
        Bundle args = new Bundle();
        args.putParcelable(COMPANY_SEL, company);
        args.putParcelable("invoice", invoice);
        args.putParcelable("user_data", ud);
        // the payment methods are handed to the fragment through a static field
        AmountAndAccountFragment.methodPayList = accountsAndCards;
        newInstance.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, newInstance);
        ft.addToBackStack("PayFromInvoiceFragment");
        ft.commit();
    }

    public static void showErrorFragment(NewPaymentActivity activity, String error) {
        // The error screen replaces the container without a back stack entry, and the back button
        // is hidden.
        activity.popBackStack2();
        activity.hideBackButton();
        Fragment fragment = PMCPaymentErrorFragment.newInstance(error, true);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    public static void showGeneralOkFragment(NewPaymentActivity activity) {
        // Unlike the other two result screens, this one does not call popBackStack2 first.
        String message = activity.getString(2131955076);
        activity.hideBackButton();
        Fragment fragment = GeneralPMCOkFragment.newInstance(message, false, false, true);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    public static void showCompanyOkFragment(NewPaymentActivity activity, EftOriginCompany company) {
        activity.popBackStack2();
        String message = activity.getString(2131955772);
        // Companies in category DNCS get a different success message; all others get the default
        // one.
        if ("DNCS".equals(company.companyCategory.code)) {
            message = activity.getString(2131955101);
        }
        activity.hideBackButton();
        Fragment fragment = GeneralPMCOkFragment.newInstance(message, true, false, true);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onGotoPs() {
        // Result 1 is set only here; every other exit in this activity sets 2.
        setResult(1);
        finish();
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
    public void onBackPressed() {
        // After a payment request, back finishes with result 2 and skips any fragments still on
        // the back stack.
        if (goToStart) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
