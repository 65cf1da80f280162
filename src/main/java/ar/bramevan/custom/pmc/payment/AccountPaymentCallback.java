/*
 * Receives the outcome of the token request made for an account payment and, on success, builds
 * and sends the invoice payment request. The constructor captures everything the payment needs
 * from NewPaymentActivity.onAccountPaymentRequested, and both callback methods work only from
 * those fields and the session. onSuccess copies the currency mnemonic, product mnemonic and
 * operation id of the chosen account into fresh entities, assembles the invoice and company JSON,
 * and hands them to PaymentInvoiceService. The service result reaches AccountPaymentResultCallback
 * through an EftCallbackWrapper. On every failure path the progress dialog is dismissed and the
 * pay button re-enabled so the user can try again.
 */
package ar.bramevan.custom.pmc.payment;

import android.widget.Button;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import unnamed.PaymentAccount;
import unnamed.BanelcoSessionHelper;
import unnamed.EftCallbackWrapper;
import unnamed.EftOriginCompany2;
import unnamed.InvoiceData;
import unnamed.InvoiceHelper;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.PaymentInvoiceService;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.TokenManager;

public class AccountPaymentCallback implements TokenManager.TokenCallback {

    public final NewPaymentActivity activity;
    public final Invoice invoice;
    public final EftOriginCompany company;
    public final AccountItem item;
    /**
     * Amount typed by the user; null means the invoice's first-due amount is charged instead, as
     * decided in onSuccess.
     */
    public final String otherAmount;
    public final String manuallyAdded;
    public final String advanceId;
    /**
     * Pay button that the error paths re-enable at once and the success path re-enables after a
     * delay.
     */
    public final Button button;

    public AccountPaymentCallback(NewPaymentActivity activity, Invoice invoice, EftOriginCompany company, AccountItem item, String otherAmount, String manuallyAdded, String advanceId, Button button) {
        this.activity = activity;
        this.invoice = invoice;
        this.company = company;
        this.item = item;
        this.otherAmount = otherAmount;
        this.manuallyAdded = manuallyAdded;
        this.advanceId = advanceId;
        this.button = button;
    }

    @Override
    public void onError(Object error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // equals is called on the literal, so a null or non-string error falls to the generic
        // branch instead of throwing; the noSavedSeed case shows a connection error rather than
        // the error fragment.
        if ("noSavedSeed".equals(error)) {
            activity.showConnectionError(true);
        } else {
            // An empty JsonObject carries no server detail, so the text comes from how
            // getErrorMessage treats an object with no fields.
            NewPaymentActivity.showErrorFragment(activity, MacroUtils.getErrorMessage(new JsonObject()));
        }
        // Re-enabled last so the user can retry once the error view is up.
        button.setEnabled(true);
    }

    @Override
    public void onSuccess(Object userData) {
        // Maps the selected list item back to the full payment account; a null result is first
        // dereferenced inside the try below and so ends in receiptCallback.onError.
        PaymentAccount accountSelected = InvoiceHelper.findAccountByNumber(item);
        // Created before the try so the catch block reports build failures through the same
        // handler that shows service errors.
        ReceiptCallback receiptCallback = new AccountPaymentResultCallback(AccountPaymentCallback.this);
        try {
            Currency cu = new Currency();
            // Only the mnemonic is copied; the request carries a trimmed copy of the account
            // rather than the stored object.
            cu.setMnemonic(accountSelected.customerOperationPermission.customerOperation.currency.mnemonic);

            Subproduct sp = new Subproduct();

            Product pi = new Product();
            pi.setMnemonic(accountSelected.customerOperationPermission.customerOperation.subproduct.product.mnemonic);
            sp.product = pi;

            CustomerOperation coV = new CustomerOperation();
            coV.currency = cu;
            coV.operationId = accountSelected.customerOperationPermission.customerOperation.operationId;
            coV.subproduct = sp;

            CustomerOperationPermission mCop = new CustomerOperationPermission();
            mCop.customerOperation = coV;

            Account accountSelected3 = new Account();
            // The permission is put both into the builder's JSON under
            // account.customerOperationPermission and onto the field before buildJson runs below.
            accountSelected3.mergeFrom("account.customerOperationPermission", mCop);
            accountSelected3.customerOperationPermission = mCop;

            Customer cus = new Customer();
            cus.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            cus.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

            // Example: with otherAmount null and amountAtFirstDue "150.00", both
            // invoice.otherAmount and invoice.amountAtFirstDue are sent as "150.00"; with
            // otherAmount "90.00" they differ.
            String amountToCharge = otherAmount == null ? invoice.amountAtFirstDue : otherAmount;

            // This short company block holds only category code and id and is nested into the
            // invoice; the fuller company object built further down is sent as its own argument.
            JsonBuilderBase eftOriginCompany2 = new EftOriginCompany2();
            eftOriginCompany2.putValue("eftOriginCompany.companyCategory.code", company.companyCategory.code);
            eftOriginCompany2.putValue("eftOriginCompany.eftOriginCompanyId", company.eftOriginCompanyId);

            InvoiceData invoiceData = new InvoiceData();
            // buildJson must run before json is read on the next line, which takes only the inner
            // account object rather than the whole JSON.
            accountSelected3.buildJson();
            invoiceData.putValue("invoice.account", accountSelected3.json.getObject("account"));
            invoiceData.mergeFrom("invoice.eftOriginCompany", eftOriginCompany2);
            invoiceData.putValue("invoice.identificationNumber", invoice.identificationNumber);
            invoiceData.putValue("invoice.otherAmount", amountToCharge);
            invoiceData.putValue("invoice.amountAtFirstDue", invoice.amountAtFirstDue);
            invoiceData.putValue("invoice.manuallyAdded", manuallyAdded);
            // The invoice currency is the company's currency, not the paying account's.
            EnumJsonStructure invoiceCurrency = new Currency();
            invoiceCurrency.setMnemonic(company.currency.mnemonic);
            invoiceData.mergeFrom("invoice.currency", invoiceCurrency);
            invoiceData.putValue("invoice.addMode", invoice.addMode);
            invoiceData.putValue("invoice.advanceId", advanceId);
            invoiceData.putValue("invoice.firstDueDate", invoice.firstDueDate);
            invoiceData.putValue("invoice.invoiceNumber", invoice.invoiceNumber);

            EftOriginCompany2 eftOriginCompany = new EftOriginCompany2();
            eftOriginCompany.putValue("eftOriginCompany.companyCategory.code", company.companyCategory.code);
            eftOriginCompany.putValue("eftOriginCompany.eftOriginCompanyId", company.eftOriginCompanyId);
            eftOriginCompany.putValue("eftOriginCompany.currency.mnemonic", company.currency.mnemonic);
            eftOriginCompany.putValue("eftOriginCompany.paymentType.mnemonic", company.paymentType.mnemonic);
            eftOriginCompany.putValue("eftOriginCompany.typeAllowableAmount.mnemonic", company.typeAllowableAmount.mnemonic);
            eftOriginCompany.putValue("eftOriginCompany.originCompanyType.mnemonic", company.originCompanyType.mnemonic);
            eftOriginCompany.setAdditionalDataCode(company.additionalDataCode);

            // Session identity for the request: operator id, a security header for this screen's
            // functionality code, and the system user read from the session.
            String executingOperator = BanelcoSessionHelper.getUserId();
            SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(activity.getFunctionality());
            SystemUser systemUser = new SystemUser(BanelcoSessionHelper.getObject("us.BanelcoSystemUser"));

            // The request is labelled with the activity's screen title, which NewPaymentActivity
            // returns as its channel string; the wrapper also receives the company and activity.
            new PaymentInvoiceService(accountSelected3, cus, eftOriginCompany, invoiceData, executingOperator, securityHeader, systemUser)
                    .send(activity.getScreenTitle(), new EftCallbackWrapper(receiptCallback, company, activity));
        } catch (Exception e) {
            // Any exception while building the request, such as a missing nested field on the
            // company or the account, is reported as an error with an empty payload, so the dialog
            // is closed and the button re-enabled.
            e.printStackTrace();
            receiptCallback.onError(new JsonObject());
        }
    }
}
