/*
 * Runs the payment of one invoice. The invoice, its company and the user data arrive in the
 * "extraData" bundle and are handed to a PaymentFragment. That fragment calls back with either a
 * card payment, which this class builds into a PaymentInvoiceService request itself, or an account
 * payment, which is passed to InvoiceHelper.payInvoice. Both paths show a progress dialog and
 * replace the fragment with a success or error fragment. On success, paymentDone is set, which
 * changes the back behaviour. The screen then closes with GOTO_START, GOTO_MY_TICKETS or
 * GOTO_SERVICES_PAYMENT, which the calling GlobalPositionPMCActivity turns into its next step.
 */
package ar.bramevan.custom.pmc;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import com.qualevik.dmds.R;

import unnamed.BanelcoSessionHelper;
import unnamed.CardAccountJsonBuilder;
import unnamed.ClickTracker;
import unnamed.DelegatingListener3;
import unnamed.DynatraceInstrumentation;
import unnamed.EftOriginCompany2;
import unnamed.FciFlows;
import unnamed.InvoiceData;
import unnamed.InvoiceHelper;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.PaymentAccount;
import unnamed.PaymentFragment;
import unnamed.PaymentInvoiceService;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

public class InvoiceAdheredPaymentActivity extends MacroAppCompatActivity
        implements PaymentFragment.PaymentListener,
        GeneralPMCOkFragment.OkFragmentListener,
        PMCPaymentErrorFragment.PaymentErrorListener {

    public static final String INVOICE_SEL = "invoice_sel";
    public static final String COMPANY_SEL = "company_sel";
    /**
     * Returned by getScreenTitle and passed to the payment service as its first argument.
     */
    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.16.01@PR.58@DB-MB-BI";

    /**
     * Set only from a success callback. Once true, back and up act like onGotoPs and no longer go
     * back through the payment fragment.
     */
    public boolean paymentDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_adhered_payment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pago_de_servicios_adheridos);
        toolbar.setSubtitle(R.string.my_accounts);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extraData = getIntent().getBundleExtra("extraData");
        // The "extraData" bundle must be present, because there is no null check before it is
        // read. The three values are copied into a new Bundle under the same keys for the
        // fragment.
        Invoice invoiceSel = extraData.getParcelable(INVOICE_SEL);
        EftOriginCompany companySel = extraData.getParcelable(COMPANY_SEL);
        UserData userData = extraData.getParcelable(GlobalPositionPMCActivity.USER_DATA);

        Bundle attachment = new Bundle();
        attachment.putParcelable(INVOICE_SEL, invoiceSel);
        attachment.putParcelable(COMPANY_SEL, companySel);
        attachment.putParcelable(GlobalPositionPMCActivity.USER_DATA, userData);

        Fragment fragment = new PaymentFragment();
        fragment.setArguments(attachment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.invoice_container, fragment);
        transaction.commit();
    }

    @Override
    public String getScreenTitle() {
        return REGISTRATION_CHANNEL;
    }

    @Override
    public String getFunctionality() {
        // Uses the parent screen's next-to-expire functionality code, not the parent's own
        // FUNCTIONALITY.
        return GlobalPositionPMCActivity.FUNCTIONALITY_NEXT_TO_EXPIRE;
    }

    @Override
    public void onCardPayment(
            final Button button,
            Invoice invoiceSel,
            EftOriginCompany companySel,
            CardItem card,
            SingleSelectCreditCardDetailResponse cardDetailResponse,
            String import_string,
            String email
    ) {
        // The dialog is dismissed in both callbacks, and also by the catch at the end, which sends
        // errors to onError.
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback onSuccess;
        onSuccess = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt_data) {
                BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
                paymentDone = true;

                showPaymentOkFragment(InvoiceAdheredPaymentActivity.this);
                ProgressDialogManager.getInstance().dismissDialog();
                // After success the button is re-enabled only after a 2000 ms delay. After an
                // error it is re-enabled at once, so the user can try again straight away.
                FciFlows.enableButtonDelayed(button, 2000L);

            }

            @Override
            public void onError(JsonObject error) {

                showPaymentErrorFragment(InvoiceAdheredPaymentActivity.this, MacroUtils.getErrorMessage(error));
                ProgressDialogManager.getInstance().dismissDialog();
                button.setEnabled(true);
            }
        };

        try {
            //Get Customer
            Customer customer = new Customer();
            customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

            Invoice invoice = invoiceSel;

            //Get paymentAmount object
            String paymentAmount = import_string;
            // A null amount falls back to the first-due amount. For example, with import_string
            // null and amountAtFirstDue "150.00", otherAmount is sent as "150.00". In every case
            // amountAtFirstDue is still sent unchanged as its own field.
            if (paymentAmount == null) {
                paymentAmount = invoice.amountAtFirstDue;
            }

            JsonBuilderBase companyCategory = new EftOriginCompany2();
            companyCategory.putValue("eftOriginCompany.companyCategory.code", invoice.eftOriginCompany.companyCategory.code);
            companyCategory.putValue("eftOriginCompany.eftOriginCompanyId", invoice.eftOriginCompany.eftOriginCompanyId);
            EnumJsonStructure currency = new Currency();
            currency.setMnemonic(invoice.currency.mnemonic);

            InvoiceData paymentInvoice = new InvoiceData();
            JsonObject paymentAccountSaeta;
            CardAccountJsonBuilder paymentAccountBuilder;

            // This account JSON is stored inside the invoice as "invoice.account". A second
            // builder below makes the separate object the service receives.
            paymentAccountBuilder = new CardAccountJsonBuilder(card, cardDetailResponse);
            paymentAccountBuilder.buildJson();
            paymentAccountSaeta = paymentAccountBuilder.json;
            paymentInvoice.putValue("invoice.account", paymentAccountSaeta);

            paymentInvoice.putValue("invoice.addMode", invoice.addMode);
            paymentInvoice.putValue("invoice.amountAtFirstDue", invoice.amountAtFirstDue);
            paymentInvoice.mergeFrom("invoice.currency", currency);
            paymentInvoice.mergeFrom("invoice.eftOriginCompany", companyCategory);
            paymentInvoice.putValue("invoice.firstDueDate", invoice.firstDueDate);
            paymentInvoice.putValue("invoice.identificationNumber", invoice.identificationNumber);
            paymentInvoice.putValue("invoice.invoiceNumber", invoice.invoiceNumber);
            paymentInvoice.putValue("invoice.manuallyAdded", invoice.manuallyAdded);
            paymentInvoice.putValue("invoice.otherAmount", paymentAmount);

            //Get eftOriginCompany object
            String additionalDataCode = invoice.eftOriginCompany.additionalDataCode;
            String currencyMnemonic = invoice.currency.mnemonic;
            String eftOriginCompanyId = invoice.eftOriginCompany.eftOriginCompanyId;
            String companyCategoryCode = invoice.eftOriginCompany.companyCategory.code;
            EftOriginCompany2 eftOriginCompany =
                    new EftOriginCompany2();
            eftOriginCompany.setAdditionalDataCode(additionalDataCode);
            eftOriginCompany.putValue("eftOriginCompany.currency.mnemonic", currencyMnemonic);
            eftOriginCompany.setEftOriginCompanyId(eftOriginCompanyId);
            eftOriginCompany.putValue("eftOriginCompany.companyCategory.code", companyCategoryCode);
            // The payment type, allowable-amount type and origin-company type come from
            // companySel, not from the invoice's own company. companySel and those three fields
            // must be non-null.
            eftOriginCompany
                    .putValue("eftOriginCompany.paymentType.mnemonic", companySel.paymentType.mnemonic);
            eftOriginCompany.putValue("eftOriginCompany.typeAllowableAmount.mnemonic",
                    companySel.typeAllowableAmount.mnemonic);
            eftOriginCompany
                    .putValue("eftOriginCompany.originCompanyType.mnemonic", companySel.originCompanyType.mnemonic);
            eftOriginCompany.putValue("eftOriginCompany.identificationNumber", email);

            //Get userId
            String userId = BanelcoSessionHelper.getUserId();

            SystemUser systemUser = new SystemUser(BanelcoSessionHelper.getObject("us.BanelcoSystemUser"));

            // The service receives its own freshly built account object
            CardAccountJsonBuilder serviceAccountBuilder = new CardAccountJsonBuilder(card, cardDetailResponse);
            serviceAccountBuilder.buildJson();
            JsonObject serviceAccount = serviceAccountBuilder.json;

            //Payment
            PaymentInvoiceService service = new PaymentInvoiceService(serviceAccount,
                    customer,
                    eftOriginCompany,
                    paymentInvoice,
                    userId,
                    null,
                    systemUser);
            service.execute(getScreenTitle(), new DelegatingListener3(onSuccess));
        } catch (Exception e) {
            e.printStackTrace();
            onSuccess.onError(new JsonObject());
        }
    }

    @Override
    public void onAccountPayment(
            final Button button,
            Invoice invoiceSel,
            EftOriginCompany companySel,
            PaymentAccount paymentAccount,
            String paymentAmount
    ) {
        ProgressDialogManager.getInstance().showDialog(this);

        final ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt_data) {

                ProgressDialogManager.getInstance().dismissDialog();
                BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
                paymentDone = true;
                showPaymentOkFragment(InvoiceAdheredPaymentActivity.this);
                FciFlows.enableButtonDelayed(button, 2000L);
            }

            @Override
            public void onError(JsonObject error) {

                ProgressDialogManager.getInstance().dismissDialog();
                showPaymentErrorFragment(InvoiceAdheredPaymentActivity.this, MacroUtils.getErrorMessage(error));

                button.setEnabled(true);
            }
        };
        // The false argument and the callback are passed as they are. This class sees only the two
        // callback outcomes.
        InvoiceHelper
                .payInvoice(invoiceSel, companySel, paymentAccount, paymentAmount, false, this,
                        callback);
    }

    @Override
    public void onDismissed() {
        setResult(GlobalPositionPMCActivity.GOTO_START);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After a successful payment, back returns GOTO_SERVICES_PAYMENT instead of popping back
        // to the payment form.
        if (paymentDone) {
            onGotoPs();
        } else {
            super.onBackPressed();
        }
    }

    public static void showPaymentOkFragment(InvoiceAdheredPaymentActivity activity) {
        // Popping first and then replacing the container leaves the result fragment as the only
        // content. hideBackButton is called on the activity before the replace.
        activity.popBackStack2();

        activity.hideBackButton();

        String bodyText = activity.getString(R.string.regular_body_text);
        GeneralPMCOkFragment generalPMCFragment = GeneralPMCOkFragment.newInstance(bodyText, true, false, true);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.invoice_container, generalPMCFragment);
        transaction.commit();
    }

    public static void showPaymentErrorFragment(InvoiceAdheredPaymentActivity activity, String errorMessage) {
        activity.popBackStack2();

        activity.hideBackButton();

        // The errorMessage comes from MacroUtils.getErrorMessage on the service error. For the
        // catch path it is built from an empty JsonObject.
        PMCPaymentErrorFragment paymentErrorFragment = PMCPaymentErrorFragment.newInstance(errorMessage, true);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.invoice_container, paymentErrorFragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);

        try {
            // Up goes through onBackPressed, so after payment it also returns
            // GOTO_SERVICES_PAYMENT. ClickTracker records the exit in finally even if super
            // throws.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onActionExit(ClickTracker.ClickEvent.OptionsItemSelected);
        }

    }

    @Override
    public void onTicketRequested() {
        // The caller handles GOTO_MY_TICKETS by loading movements and then finishing.
        setResult(GlobalPositionPMCActivity.GOTO_MY_TICKETS);
        finish();
    }

    @Override
    public void onGotoPs() {
        // The caller handles GOTO_SERVICES_PAYMENT by reloading session data for services payment.
        setResult(GlobalPositionPMCActivity.GOTO_SERVICES_PAYMENT);
        finish();
    }
}
