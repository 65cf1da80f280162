/*
 * Handles the token result for a card payment and, on success, builds and sends the invoice
 * payment request with the chosen card as the paying account. It mirrors AccountPaymentCallback,
 * except that the account JSON comes from CardAccountJsonBuilder over the card item and its detail
 * response. The company object also carries the identification number given by the caller, and the
 * service result is forwarded through ForwardingListener2 to CardPaymentResultCallback. Errors
 * from the token step or from building the request dismiss the progress dialog and re-enable the
 * pay button.
 */
package ar.bramevan.custom.pmc.payment;

import android.widget.Button;

import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import unnamed.BanelcoSessionHelper;
import unnamed.CardAccountJsonBuilder;
import unnamed.EftOriginCompany2;
import unnamed.ForwardingListener2;
import unnamed.InvoiceData;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.PaymentInvoiceService;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.TokenManager;

public class CardPaymentCallback implements TokenManager.TokenCallback {

    public final NewPaymentActivity activity;
    public final Invoice invoice;
    public final EftOriginCompany company;
    public final CardItem item;
    public final String otherAmount;
    public final String manuallyAdded;
    public final String advanceId;
    /**
     * Card detail response; together with item it is the input of both CardAccountJsonBuilder
     * instances below.
     */
    public final SingleSelectCreditCardDetailResponse response;
    /**
     * Identification number given by the caller; it goes only into the company object, while the
     * invoice uses invoice.identificationNumber.
     */
    public final String identificationNumber;
    public final Button button;

    public CardPaymentCallback(NewPaymentActivity activity, Invoice invoice, EftOriginCompany company, CardItem item, String otherAmount, String manuallyAdded, String advanceId, SingleSelectCreditCardDetailResponse response, String identificationNumber, Button button) {
        this.activity = activity;
        this.invoice = invoice;
        this.company = company;
        this.item = item;
        this.otherAmount = otherAmount;
        this.manuallyAdded = manuallyAdded;
        this.advanceId = advanceId;
        this.response = response;
        this.identificationNumber = identificationNumber;
        this.button = button;
    }

    @Override
    public void onError(Object error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // equals on the literal keeps a null or non-string error in the generic branch;
        // noSavedSeed alone shows the connection error.
        if ("noSavedSeed".equals(error)) {
            activity.showConnectionError(true);
        } else {
            NewPaymentActivity.showErrorFragment(activity, MacroUtils.getErrorMessage(new JsonObject()));
        }
        // Re-enabled after the error view is shown so the user can retry.
        button.setEnabled(true);
    }

    @Override
    public void onSuccess(Object userData) {
        // Created before the try so build failures are reported through the same handler as
        // service errors.
        ReceiptCallback receiptCallback = new CardPaymentResultCallback(this);
        try {
            Customer cus = new Customer();
            cus.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            cus.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

            String amountToCharge;
            // Null otherAmount means the full first-due amount is charged; e.g. amountAtFirstDue
            // "80.50" with otherAmount null sends "80.50" in both amount fields.
            if (otherAmount == null) {
                amountToCharge = invoice.amountAtFirstDue;
            }
            else {
                amountToCharge = otherAmount;
            }

            JsonBuilderBase eftOriginCompany2 = new EftOriginCompany2();
            eftOriginCompany2.putValue("eftOriginCompany.companyCategory.code", company.companyCategory.code);
            eftOriginCompany2.putValue("eftOriginCompany.eftOriginCompanyId", company.eftOriginCompanyId);

            InvoiceData invoiceData = new InvoiceData();
            JsonBuilderBase invoiceAccount = new CardAccountJsonBuilder(item, response);
            invoiceAccount.buildJson();
            // The whole built JSON is placed under invoice.account, unlike the account path, which
            // unwraps an inner account object first.
            invoiceData.putValue("invoice.account", invoiceAccount.json);
            invoiceData.mergeFrom("invoice.eftOriginCompany", eftOriginCompany2);
            invoiceData.putValue("invoice.identificationNumber", invoice.identificationNumber);
            invoiceData.putValue("invoice.otherAmount", amountToCharge);
            invoiceData.putValue("invoice.amountAtFirstDue", invoice.amountAtFirstDue);
            invoiceData.putValue("invoice.manuallyAdded", manuallyAdded);
            EnumJsonStructure invoiceCurrency = new Currency();
            // The invoice currency is taken from the company, not from the card.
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
            // Only the card path adds an identification number to the company object.
            eftOriginCompany.putValue("eftOriginCompany.identificationNumber", identificationNumber);

            String executingOperator = BanelcoSessionHelper.getUserId();
            SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(activity.getFunctionality());
            JsonObject object = BanelcoSessionHelper.getObject("us.BanelcoSystemUser");
            SystemUser systemUser = new SystemUser(object);

            // A second builder over the same item and response produces the account JSON given to
            // the service directly, where the account path passes an Account entity.
            JsonBuilderBase paymentAccount = new CardAccountJsonBuilder(item, response);
            paymentAccount.buildJson();
            JsonObject paymentAccountJson = paymentAccount.json;

            new PaymentInvoiceService(paymentAccountJson, cus, eftOriginCompany, invoiceData,
                    executingOperator, securityHeader, systemUser)
                    .send(activity.getScreenTitle(), new ForwardingListener2(receiptCallback));
        }catch (Exception e){
            // Any exception while building, such as a missing nested field on the company, is
            // reported with an empty payload so the dialog closes and the button comes back.
            e.printStackTrace();
            receiptCallback.onError(new JsonObject());
        }
    }
}
