/*
 * Token callback that, once a token is available, builds an extraction-mandate insert request and
 * reports the result through the stored ReceiptCallback. onSuccess assembles the account,
 * mandatary and mandate from the account item, amount, beneficiary and session data, then first
 * asks for the "enabledSuite" parameter. Only when that reply parses as GetEnumRes.Success does it
 * build the insert message and send it asynchronously; the response is saved into the session
 * before the callback hears of it. Every failure after the token step reaches callback.onError. A
 * token failure instead dismisses the progress dialog and shows an error on the activity, without
 * calling the callback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Mandatary;
import ar.bramevan.communication.services.common.entities.MandataryAccount;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.common.AccountItem;
import kotlin.jvm.internal.Intrinsics;

public class MandateExtractionCallback implements TokenManager.TokenCallback {
    public final AccountItem accountItem;
    public final String amount;
    public final Beneficiary beneficiary;
    public final ReceiptCallback callback;
    public final MacroAppCompatActivity activity;

    public MandateExtractionCallback(AccountItem accountItem, String amount, Beneficiary beneficiary, ReceiptCallback receiptCallback, MacroAppCompatActivity mainActivity) {
        this.accountItem = accountItem;
        this.amount = amount;
        this.beneficiary = beneficiary;
        this.callback = receiptCallback;
        this.activity = mainActivity;
    }

    @Override
    public void onError(Object error) {
        // The dialog is dismissed first, on every error path.
        ProgressDialogManager.getInstance().dismissDialog();
        // Only "noSavedSeed" shows a connection error. Any other error, including null, shows an
        // API error built from a new JsonObject.
        if ("noSavedSeed".equals(error)) {
            this.activity.showConnectionError(true);
        } else {
            this.activity.showApiError(new JsonObject(), false);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The account carries only the customer operation id from the account item.
        Account account = new Account();
        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = this.accountItem.customerOperationId;
        customerOperationPermission.customerOperation = customerOperation;
        // The permission is both merged into the account under its path and assigned to the field
        // directly.
        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;
        Mandatary mandatary = new Mandatary();
        // The mandatary's identification number and type come from the current session, not from
        // the account item.
        mandatary.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        mandatary.identificationType = identificationType;
        ExtractionMandate extractionMandate = new ExtractionMandate();
        extractionMandate.amount = this.amount;
        extractionMandate.beneficiary = this.beneficiary;
        extractionMandate.mandatary = mandatary;
        MandataryAccount mandataryAccount = new MandataryAccount();
        mandataryAccount.operationId = this.accountItem.operationId;
        Product product = new Product();
        product.setMnemonic(this.accountItem.productMnemonic);
        mandataryAccount.product = product;
        extractionMandate.mandataryAccount = mandataryAccount;
        final String userId = BanelcoSessionHelper.getUserId();
        // userId, the security header and extractionRequest are final locals so the nested
        // callbacks can use them after this method returns.
        final SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader("RF-18-01");
        SecurityRequest request = EnableSuiteManager.buildTransactionData(userId, true, SecurityRiskRequest.createRisk("1", "EXTERNAL_METHOD"), null);
        // Each check throws if its argument is null. Only request can be null here, since the
        // other two were just created.
        Intrinsics.checkNotNullParameter(extractionMandate, "extractionMandate");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(request, "request");
        // enabledSuite is not known yet. It is filled in from the suite reply before the insert
        // message is built.
        final ExtractionMandateRequest extractionRequest = new ExtractionMandateRequest(extractionMandate, account, request, null, 8);
        // The insert request depends on this lookup, so it is sent only from inside the reply
        // callback.
        EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                GetEnumRes getEnumRes = GetEnumRes.parse(receipt);
                if (getEnumRes instanceof GetEnumRes.Success) {
                    // The suite value is the description of the "MOBILE_MANDATE" entry in the
                    // successful reply.
                    extractionRequest.enabledSuite = EnableSuiteManager.getEnumDescription((GetEnumRes.Success) getEnumRes, "MOBILE_MANDATE");
                    MessageBuilder insertRequest = new InsertExtractionMandateRequest(userId, "ROL@MandatoExtraccionSinTD", securityHeader, extractionRequest);
                    ApiRequest message = insertRequest.buildMessage("node57z@net.technisys.RF.18.01@PR.58@DB-MB-BI");
                    BSRequestManager.sendRequestAsync(message, new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject response) {
                            // The session is updated from the response before the caller's
                            // callback runs, so the callback sees the new session.
                            EnableSuiteManager.Companion.saveSessionFromResponse(response, userId, false);
                            MandateExtractionCallback.this.callback.onReceiptReady(response);
                        }

                        @Override
                        public void onError(JsonObject error) {
                            MandateExtractionCallback.this.callback.onError(error);
                        }
                    });
                    // Returning here keeps the success path from also reporting the suite reply as
                    // an error.
                    return;
                }
                // A suite reply that does not parse as Success is passed on unchanged as an error.
                MandateExtractionCallback.this.callback.onError(receipt);
            }

            @Override
            public void onError(JsonObject responseError) {
                MandateExtractionCallback.this.callback.onError(responseError);
            }
        });
    }
}
