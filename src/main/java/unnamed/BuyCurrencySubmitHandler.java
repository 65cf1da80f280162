/*
 * Handles the answer to the receipt step of a currency purchase. On error it shows the API error
 * and re-enables both the activity's confirm button and the given button. When the receipt is
 * ready and the soft-token check passes, it reads the amounts and accounts from
 * BuyCurrencyActivity and combines them with the RF-13-20 configuration and its customer data into
 * the request parts. It then hands these to AuthenticationHelper to fetch a security header, whose
 * callback carries a BuyCurrencyCallback that takes the final result. Both branches of
 * onReceiptReady end by calling FciFlows.enableButtonDelayed on the confirm button with 50000L.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.entities.TransactionType;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.buyCurrency.BuyCurrencyActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

public class BuyCurrencySubmitHandler implements ReceiptCallback {
    /**
     * Gives access to the BuyCurrencyActivity through its activity field, which supplies input
     * fields, accounts, buttons and error display.
     */
    public final BuyCurrencyConfirmCallback outer;
    /**
     * Turned back on by onError and by the failed soft-token branch so the user can try again.
     */
    public final CustomFontTextView button;

    public BuyCurrencySubmitHandler(BuyCurrencyConfirmCallback outer, CustomFontTextView button) {
        this.outer = outer;
        this.button = button;
    }

    @Override
    public void onError(JsonObject data) {
        // The activity's confirm button and this handler's own button are both re-enabled after
        // the error is shown, so the user can retry.
        outer.activity.showApiError(data, false);
        outer.activity.confirmButton.setEnabled(true);
        button.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        // The request is built only in a soft-token mobile session; otherwise a connection error
        // is shown and nothing is sent.
        if (BanelcoSessionHelper.isSoftTokenMobile()) {

            String amountInPesos;
            String amountInDollars;
            boolean fromUsd;
            AccountItem sourceAccount;

            BuyCurrencyActivity activity = outer.activity;
            // The display prefixes are stripped before normalising: "$ 1.500" becomes "1.500" and
            // "U$S 10" becomes "10". replace removes every occurrence, not just a leading one.
            amountInPesos = activity.pesosAmountInput.getText().toString().replace("$ ", "");
            amountInDollars = activity.dollarAmountInput.getText().toString().replace("U$S ", "");
            // True when the source currency short description is "U$S", without a trailing space.
            fromUsd = "U$S".equals(activity.getSourceAccount().currencyShortDesc);
            sourceAccount = activity.getSourceAccount();
            AccountItem targetAccount = activity.getTargetAccount();

            // Created before the try block so that the catch can report build failures through the
            // same callback that later receives the security-header result.
            BuyCurrencyCallback callback = new BuyCurrencyCallback(activity, fromUsd);
            try {

                // The RF-13-20 configuration data is walked along singularTransactions,
                // singularTransaction and targetDataTransaction to reach dataExecutionTransaction.
                // That entry is the source of the instrument, amount, perception and tax values
                // copied below.
                JsonObject dataExecutionTransaction = (ConfigManager3.getInstance().getData("RF-13-20").g("singularTransactions").e(0))
                        .h("singularTransaction")
                        .h("targetDataTransaction")
                        .h("dataExecutionTransaction");

                // The same configuration path, through systemUser, supplies the customer whose
                // name, identification number and address fill the Customer below.
                JsonObject customer = (ConfigManager3.getInstance().getData("RF-13-20").g("singularTransactions").e(0))
                        .h("singularTransaction")
                        .h("systemUser")
                        .h("customer");

                CustomerOperationRequest customerOperationRequest = new CustomerOperationRequest();


                // The target account supplies the currency, operation id and product descriptions
                // of the request's customerOperation; the source account fills the Account's
                // permission further down.
                CustomerOperation customerOperation = new CustomerOperation();
                Currency currency = new Currency();
                currency.setShortDesc(targetAccount.currencyShortDesc);
                currency.setLongDesc(targetAccount.currencyLongDesc);
                customerOperation.currency = currency;

                customerOperation.customerOperationId = targetAccount.customerOperationId;

                Subproduct subproduct = new Subproduct();
                Product product = new Product();
                product.setShortDesc(targetAccount.typeShortDesc);
                product.setLongDesc(targetAccount.customerOperationSubproductLongDesc);
                subproduct.product = product;
                customerOperation.subproduct = subproduct;

                customerOperationRequest.customerOperation = customerOperation;


                DataExecutionTransaction2 dataExecutionTrans = new DataExecutionTransaction2();
                // Most values are set both on a field and under a dotted key via putValue, so a
                // change to one must also be made to the other. The peso input becomes amount, and
                // the dollar input goes only under the amountUsd key.
                dataExecutionTrans.amount = MoneyFormat.normalizeAmount(amountInPesos);
                dataExecutionTrans.putValue("dataExecutionTransaction.amount",dataExecutionTrans.amount);
                dataExecutionTrans.putValue("dataExecutionTransaction.amountUsd", MoneyFormat.normalizeAmount(amountInDollars));
                dataExecutionTrans.putValue("dataExecutionTransaction.overdraftAmount", targetAccount.overdraftAmount);


                QuotationData quotationData = new QuotationData();
                // The current buy and sale quotations from BankingHelper are nested under the
                // quotation key rather than set as fields.
                quotationData.putValue("quotation.quotBuy", BankingHelper.getQuotationBuy());
                quotationData.putValue("quotation.quotSale", BankingHelper.getQuotationSale());
                dataExecutionTrans.putObject("dataExecutionTransaction.quotation", quotationData);

                dataExecutionTrans.putValue("dataExecutionTransaction.soldInstrument", dataExecutionTransaction.j("soldInstrument"));
                dataExecutionTrans.putValue("dataExecutionTransaction.receivedInstrument", dataExecutionTransaction.j("receivedInstrument"));
                // totalAmount comes from the configuration's amount entry, not from the typed
                // amounts. perceptionRG and incomeTaxAmount are both filled from the same
                // incomeTaxAmount key.
                dataExecutionTrans.totalAmount = dataExecutionTransaction.j("amount");
                dataExecutionTrans.putValue("dataExecutionTransaction.totalAmount", dataExecutionTrans.totalAmount);
                dataExecutionTrans.perceptionAmount = dataExecutionTransaction.j("perceptionAmount");
                dataExecutionTrans.putValue("dataExecutionTransaction.perceptionAmount", dataExecutionTrans.perceptionAmount);
                dataExecutionTrans.perceptionRG = dataExecutionTransaction.A("incomeTaxAmount", "");
                dataExecutionTrans.putValue("dataExecutionTransaction.perceptionRG", dataExecutionTrans.perceptionRG);
                dataExecutionTrans.incomeTaxAmount = dataExecutionTransaction.A("incomeTaxAmount", "");
                dataExecutionTrans.putValue("dataExecutionTransaction.incomeTaxAmount", dataExecutionTrans.incomeTaxAmount);


                // The source account is described the same way as the target, but its product
                // short description comes from subProductShortDesc instead of typeShortDesc.
                Account account = new Account();
                CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
                CustomerOperation accountCustomerOperation = new CustomerOperation();

                Subproduct accountSubproduct = new Subproduct();
                Product accountProduct = new Product();
                accountProduct.setShortDesc(sourceAccount.subProductShortDesc);
                accountProduct.setLongDesc(sourceAccount.customerOperationSubproductLongDesc);
                accountSubproduct.product = accountProduct;
                accountCustomerOperation.subproduct = accountSubproduct;

                accountCustomerOperation.customerOperationId = sourceAccount.customerOperationId;

                Currency accountCurrency = new Currency();
                accountCurrency.setShortDesc(sourceAccount.currencyShortDesc);
                accountCurrency.setLongDesc(sourceAccount.currencyLongDesc);
                accountCustomerOperation.currency = accountCurrency;

                customerOperationPermission.customerOperation = accountCustomerOperation;
                account.putObject("account.customerOperationPermission", customerOperationPermission);

                account.customerOperationPermission = customerOperationPermission;


                //Creo el objeto targetAccountTransfer
                TargetAccountTransferData targetAccountTransfer = new TargetAccountTransferData();
                targetAccountTransfer.account = account;


                //Creo el objeto targetDataTransaction
                String concept = ((ConfigManager3.getInstance().getData("RF-13-20").g("singularTransactions")
                        .e(0))
                        .h("singularTransaction")
                        .h("targetDataTransaction")
                        .h("transactionSet"))
                        .j("concept");

                // Groups the execution data, the target transfer and the configured transactionSet
                // concept, each under its targetDataTransaction key; the first two are also set as
                // fields.
                TargetDataTransaction2 targetDataTransaction = new TargetDataTransaction2();
                targetDataTransaction.dataExecutionTransaction = dataExecutionTrans;
                targetDataTransaction.putObject("targetDataTransaction.dataExecutionTransaction", dataExecutionTrans);
                targetDataTransaction.targetDataAccountTransfer = targetAccountTransfer;
                targetDataTransaction.putObject("targetDataTransaction.targetDataAccountTransfer", targetAccountTransfer);
                targetDataTransaction.putValue("targetDataTransaction.transactionSet.concept", concept);

                TransactionType transactionType = new TransactionType();
                // The source currency mnemonic decides the type: "USD" in any case, such as "usd",
                // gives "V", and anything else, such as "ARS", gives "C". A null mnemonic throws
                // NullPointerException, which the catch turns into callback.onError.
                transactionType.setShortDesc(sourceAccount.currencyMnemonic.equalsIgnoreCase("USD") ? "V" : "C");


                SystemUser systemUser = new SystemUser();
                Customer customerObject = new Customer();
                // Customer fields are copied as the string form of whatever JsonUtils.getField
                // returns for each key.
                customerObject.setName(JsonUtils.getField("name", customer).toString());
                customerObject.identificationNumber = JsonUtils.getField("identificationNumber", customer).toString();

                Address address = new Address();
                address.setStreet(JsonUtils.getField("street", customer.h("address")).toString());

                String streetNumber = JsonUtils.getField("streetNumber", customer.h("address")).toString();
                address.putValue("address.streetNumber", streetNumber);
                address.streetNumber = streetNumber;

                // apartment and floor default to a single space and are replaced only when the
                // address entry is not JsonObject.NULL; floor is read from the key "floot".
                String apartment = " ";
                if (!JsonObject.NULL.equals(customer.h("address").q("apartment"))) {
                    apartment = JsonUtils.getField("apartment", customer.h("address")).toString();
                }
                address.putValue("address.apartment", apartment);
                address.apartment = apartment;

                String floor = " ";
                if (!JsonObject.NULL.equals(customer.h("address").q("floot"))) {
                    floor = JsonUtils.getField("floot", customer.h("address")).toString();
                }
                address.putValue("address.floor", floor);
                address.floor = floor;

                // Besides their dotted keys, locality goes to city.sLocalityCodeId and province to
                // provinceCode's short description.
                String locality = JsonUtils.getField("locality", customer.h("address")).toString();
                address.putValue("address.locality", locality);
                address.city.sLocalityCodeId = locality;

                String province = JsonUtils.getField("province", customer.h("address")).toString();
                address.putValue("address.province", province);
                address.provinceCode.setShortDesc(province);

                String zipCodeId = JsonUtils.getField("zipCodeId", customer.h("address").h("zipCode"))
                        .toString();
                address.putValue("address.zipCode.zipCodeId", zipCodeId);
                address.zipCode.zipCodeId = zipCodeId;

                customerObject.address = address;

                systemUser.customer = customerObject;


                final ConfigManager3 configManager = ConfigManager3.getInstance();

                // wfKey is looked up through the wf.key entry for RF-13-20; a value that is not a
                // String throws ClassCastException inside the try.
                String wfKey = (String) configManager.getValue(configManager.getKey("wf.key", "RF-13-20"));

                UserSession session = BanelcoSessionHelper.buildUserSession();
                SecurityHeaderCallback securityCallback =
                        new SecurityHeaderCallback(
                                customerOperationRequest,
                                targetDataTransaction,
                                transactionType,
                                systemUser,
                                wfKey,
                                callback
                        );

                // The built parts are handed to SecurityHeaderCallback, which AuthenticationHelper
                // calls with the header fetched for the session and activity; nothing here sends
                // the request directly.
                AuthenticationHelper.fetchSecurityHeader(session, activity, securityCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building goes to BuyCurrencyCallback's onError with an empty
                // JsonObject, not to this handler's onError, so this class does not re-enable the
                // button on that path.
                callback.onError(new JsonObject());
            }
        } else {
            outer.activity.showConnectionError(true);
            // Only the handler's button is re-enabled here; the confirm button is left to the
            // delayed call below.
            button.setEnabled(true);
        }
        // Runs after either branch, even when the security header fetch has only been started,
        // with a delay value of 50000L.
        FciFlows.enableButtonDelayed(outer.activity.confirmButton, 50000L);
    }
}
