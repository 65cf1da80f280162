/*
 * Static helpers for the transfer screens. Loaders read values stored through ConfigManager3 under
 * wf keys, scoped by arrangement id when one is given, and return empty lists or null when
 * anything fails; writers such as syncAccountsData and saveSingularTransaction store receipt parts
 * under the same scoped keys. startTransferFlow begins the flow by refreshing accounts into a
 * TransferFlowCallback, which leads through AccountsLoadCallback and CustomerRequestCallback to
 * openThirdPartyTransfer. The remaining methods filter destination accounts, format owner
 * identification numbers, copy ownership data into request entities, compare concepts and build
 * operation keys.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.transfers.ThirdPartyTransferActivity;
import ar.bramevan.model.Concept;
import ar.bramevan.model.CustomerIdentification;
import ar.bramevan.model.OwnershipCuits;

import java.util.ArrayList;

public class TransferUtils {

    /**
     * Base storage keys; the scoped form of each is built with ConfigManager3.resolveKey and an
     * arrangement id.
     */
    public static final String WF_SINGULAR_TRANSACTION = "wf.singularTransaction";
    public static final String WF_MODULE_STATUS_MNEMONIC = "wf.moduleStatus.mnemonic";
    public static final String WF_CREDIT_ACCOUNTS = "wf.creditAccounts";
    public static final String WF_CHARACTERISTIC_OF_ACCOUNTS = "wf.characteristicOfAccounts";
    public static final String ENUMS = "enums";
    public static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";
    public static final String SAVING_ACCOUNT = "SAVING_ACCOUNT";
    public static final String WF_CREDIT_ACCOUNT_SET = "wf.creditAccountSet";
    public static final String PRODUCT_MNEMONIC = "product.mnemonic";
    /**
     * Full path inside a receipt; sendAccountInfo reads it with JsonUtils.extractValue and stores
     * the value under the same path with a wf prefix.
     */
    public static final String IS_CVU = "account.customerOperationPermission.customerOperation.subproduct.product.mnemonic";

    public static final String WF_BANELCO_DEBIT_ACCOUNTS = "wf.banelcoDebitAccounts";
    public static final String WF_STRING_ENTRIES = "wf.stringEntries";
    public static final String USER_DATA = "userData";
    public static final String WF_ERROR_LAST_SERVICE = "wf.error.lastService";

    public static final String SEGMENTO_AGRO = "Segmento Agro";
    public static final String SEGMENTO_EMPRESA_SELECTA = "Segmento Empresa Selecta";
    public static final String SEGMENTO_JUBILADOS = "Segmento Jubilados";
    public static final String SEGMENTO_NYP = "Segmento NyP";
    public static final String SEGMENTO_SELECTA = "Segmento Selecta";
    public static final String SEGMENTO_SELECTA_PRIVADO = "Segmento Selecta Privado";
    public static final String WF_HAS_BANELCO_OWN_ACCOUNT = "wf.hasBanelcoOwnAccount";
    public static final String WF_REASON_SENTS = "wf.reasonSents" ;
    public static final String REASON_SENTS = "reasonSents";

    /**
     * Reads the stored credit-account array and parses each entry with AccountItem.fromJson; a
     * null arrangId reads the unscoped wf.creditAccounts key. Any failure, such as a missing value
     * or a failed cast, is logged, and the accounts parsed so far are returned, possibly none.
     */
    public static ArrayList<AccountItem> loadCreditAccounts(String arrangId) {
        ArrayList<AccountItem> accounts = new ArrayList();

        try {
            ConfigManager3 config = ConfigManager3.getInstance();

            String key = WF_CREDIT_ACCOUNTS;

            if (arrangId != null) {
                key = config.resolveKey(key, arrangId);
            }

            JsonArray creditAccountsJson = (JsonArray) config.loadValue(key);

            for (int i = 0; i < creditAccountsJson.size(); i++) {
                AccountItem account = AccountItem.fromJson(creditAccountsJson.getObject(i));
                accounts.add(account);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return accounts;
    }

    /**
     * Reads the same stored array as loadCreditAccounts but builds an AccountBook from each
     * entry's accountBook object; on any failure the books built so far are returned.
     */
    public static ArrayList<AccountBook> loadAccountBooks(String arrangId) {
        ArrayList<AccountBook> accountBooks = new ArrayList();

        try {
            ConfigManager3 config = ConfigManager3.getInstance();

            String key = WF_CREDIT_ACCOUNTS;

            if (arrangId != null) {
                key = config.resolveKey(key, arrangId);
            }

            JsonArray creditAccountsJson = (JsonArray) config.loadValue(key);

            for (int i = 0; i < creditAccountsJson.size(); i++) {
                JsonObject object = null;

                object = creditAccountsJson.getObject(i).getJsonObject("accountBook");
                AccountBook accountBook = new AccountBook(object);
                accountBooks.add(accountBook);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return accountBooks;
    }

    /**
     * Stores message as the last service error, always under the RF-13-01 scope whoever calls it;
     * failures are only logged.
     */
    public static void reportLastServiceError(String message) {
        try {

            ConfigManager3 config = ConfigManager3.getInstance();
            String key = config.resolveKey(WF_ERROR_LAST_SERVICE, "RF-13-01");
            JsonUtils.storeValue(message, key, config.context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the receipt's accounts array to the scoped wf.creditAccounts key, then
     * generic.hasBanelcoOwnAccount to its own key. Both steps run in order inside one try, so if
     * reading generic fails, the accounts are still stored but the flag is not.
     */
    public static void syncAccountsData(JsonObject receipt, String arrangId) {

        try {

            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray accounts = receipt.getJsonArray("accounts");
            String key = config.resolveKey(WF_CREDIT_ACCOUNTS, arrangId);
            JsonUtils.storeValue(accounts, key, config.context);

            ConfigManager3 config1 = ConfigManager3.getInstance();
            JsonObject generic = receipt.getJsonObject("generic");
            Object hasBanelcoOwnAccount = generic.getValue("hasBanelcoOwnAccount");
            String key1 = config1.resolveKey(WF_HAS_BANELCO_OWN_ACCOUNT, arrangId);
            JsonUtils.storeValue(hasBanelcoOwnAccount, key1, config1.context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a CharacteristicOfAccount from the enum object of each stored item; a failure stops
     * the loop and keeps the items already built.
     */
    public static ArrayList<CharacteristicOfAccount> loadCharacteristics(String arrangId) {
        ArrayList<CharacteristicOfAccount> characteristics = new ArrayList<>();

        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            String key = WF_CHARACTERISTIC_OF_ACCOUNTS;

            if (arrangId != null) {
                key = config.resolveKey(key, arrangId);
            }

            JsonArray items = (JsonArray) config.loadValue(key);

            // Each item must have an "enum" object.
            for (int i = 0; i < items.size(); i++) {
                characteristics.add(new CharacteristicOfAccount(items.getObject(i).getJsonObject("enum")));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return characteristics;
    }

    /**
     * Returns the stored singular transaction object, or null when loading it or the cast fails.
     */
    public static JsonObject loadSingularTransaction(String arrangId) {

        JsonObject singularTransaction = null;
        try {
            ConfigManager3 config1 = ConfigManager3.getInstance();

            String inputKey = WF_SINGULAR_TRANSACTION;

            if (arrangId != null) {
                inputKey = config1.resolveKey(inputKey, arrangId);
            }

            singularTransaction = (JsonObject) config1.loadValue(inputKey);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return singularTransaction;
    }

    /**
     * Stores the receipt's singularTransaction value, whatever its type, under the scoped key that
     * loadSingularTransaction reads when given the same arrangId.
     */
    public static void saveSingularTransaction(JsonObject receipt, String arrangId) {

        try {

            Object val = receipt.getValue("singularTransaction");

            ConfigManager3 config = ConfigManager3.getInstance();
            String key = config.resolveKey(WF_SINGULAR_TRANSACTION, arrangId);
            JsonUtils.storeValue(val, key, config.context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only stores data: the receipt's account object goes under wf.creditAccountSet, then the
     * product mnemonic found at IS_CVU goes under the same path with a wf prefix.
     */
    public static void sendAccountInfo(JsonObject receipt, String arrangId) {
        try {

            ConfigManager3 config = ConfigManager3.getInstance();
            JsonObject accountJson = receipt.getJsonObject("account");
            String key = config.resolveKey(WF_CREDIT_ACCOUNT_SET, arrangId);
            JsonUtils.storeValue(accountJson, key, config.context);

            ConfigManager3 config1 = ConfigManager3.getInstance();
            JsonUtils.storeValue(JsonUtils.extractValue(IS_CVU, receipt), config1.resolveKey("wf.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", arrangId), config1.context);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the message key by role: ROL@TransferenciasMisCuentas uses the RF.13.00 key and any
     * other role the RF.13.01 key; MacroUtils.fetchAccounts delivers the reply to
     * transferListener.
     */
    public static void startTransferRequest(String ROL, String arrangId, final MacroAppCompatActivity activity, final ReceiptCallback transferListener) {
        String messageKey = "node2z@net.technisys.RF.13.01@PR.58@DB-MB-BI";

        if ("ROL@TransferenciasMisCuentas".equals(ROL)){
            messageKey = "node2z@net.technisys.RF.13.00@PR.58@DB-MB-BI";
        }

        MacroUtils.fetchAccounts(messageKey, ROL, arrangId, transferListener);
    }

    /**
     * Builds the request user from the session: identification type, identification number and
     * system user id.
     */
    private static SystemUser createSystemUser() {
        Customer customer = new Customer();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();

        SystemUser systemUser = new SystemUser();
        systemUser.userId = BanelcoSessionHelper.getSystemUserId();
        systemUser.customer = customer;
        return systemUser;
    }

    /**
     * Sends the debit accounts for arrangId with the session user, stores the reply through
     * syncAccountsData, then calls callback. On error the error body is stored the same way; if
     * credit accounts can then be loaded, from this or an earlier sync, the error is passed to
     * callback as a receipt, otherwise as an error.
     */
    public static void requestAccountSync(final MacroAppCompatActivity activity, final String arrangId, final ReceiptCallback callback) {
        JsonArray debitAccounts = MacroUtils.getDebitAccountsArray(arrangId);
        MessageBuilder messageBuilder = new AccountSyncMessageBuilder(debitAccounts, createSystemUser(), "false");
        ReceiptCallback syncAccountsDataListener = new ReceiptCallback() {

            @Override
            public void onError(JsonObject errorResult) {
                // syncAccountsData must run first so that the following loadCreditAccounts sees
                // any accounts the error body carried.
                syncAccountsData(errorResult, arrangId);
                boolean hasAccounts = loadCreditAccounts(arrangId).size() > 0;
                if (hasAccounts) {
                    callback.onReceiptReady(errorResult);
                } else {
                    callback.onError(errorResult);
                }
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                syncAccountsData(receipt, arrangId);
                callback.onReceiptReady(receipt);
            }
        };
        ApiRequest transferAccountsMessage = messageBuilder.buildMessage("node2z@net.technisys.RF.13.01@PR.58@DB-MB-BI");
        BSRequestManager.sendRequestAsync(transferAccountsMessage, syncAccountsDataListener);
    }

    /**
     * Shows the progress dialog, which the later callbacks dismiss, then refreshes accounts for
     * the third-party transfer role; the chain continues in TransferFlowCallback.
     */
    public static void startTransferFlow(final MacroAppCompatActivity activity,
                                         final AccountBook accountBook,
                                         final boolean closeOnError,
                                         final MacroAppCompatActivity.ResultCallback2<Object> resultCallback){
        ProgressDialogManager.getInstance().showDialog(activity);

        String scopeAccount = "ROL@TransferenciasTerceros";

        BanelcoSessionHelper.refreshAccounts(scopeAccount, new TransferFlowCallback(activity, accountBook, resultCallback, closeOnError));
    }

    /**
     * Opens the third-party transfer screen for a result; when an account book is given, it
     * travels as a parcelable inside a Bundle stored under extraData.
     */
    public static void openThirdPartyTransfer(final MacroAppCompatActivity activity,
                                                        final AccountBook accountBook) {

        Intent intent = new Intent(activity,  ThirdPartyTransferActivity.class);

        if (accountBook != null) {
            Bundle extras = new Bundle();
            extras.putParcelable("accountBook", accountBook);
            intent.putExtra("extraData", extras);
        }
        activity.startActivityForResult(intent, 509);
    }

    /**
     * Keeps the items whose overdraft amount covers amountToTransfer. With compatibleCurrency and
     * a non-null current, the current account itself and accounts in another currency are skipped;
     * CURRENT_ACCOUNT items of subproduct CURRENT_ACCOUNT_5 are always skipped.
     */
    public static ArrayList<AccountItem> filterAccounts(AccountItem current, ArrayList<AccountItem> items, double amountToTransfer, boolean compatibleCurrency ) {
        ArrayList<AccountItem> destAccounts = new ArrayList<>();

        items.forEach((item) -> {
            boolean shouldCheckCurrency = compatibleCurrency && current != null;

            //If checking compatibility and the item is the same account or has a different currency, skip
            if (shouldCheckCurrency && (current.customerOperationId.equals(item.customerOperationId) || !current.currencyMnemonic.equals(item.currencyMnemonic))) {
                return;
            }

            //If item is a current account of subproduct CURRENT_ACCOUNT_5, skip
            if (CURRENT_ACCOUNT.equals(item.productMnemonic) && "CURRENT_ACCOUNT_5".equals(item.subProductMnemonic)) {
                return;
            }

            // An empty overdraft counts as 0, so it passes only when amountToTransfer is 0 or
            // less; for example, an overdraft of 1500 against 1000 is kept and 500 is not. A
            // non-numeric value throws NumberFormatException out of this method.
            double overdraftAmount = !TextUtils.isEmpty(item.overdraftAmount) ? Double.parseDouble(item.overdraftAmount) : 0;

            //If item's overdraft amount covers the amount, add it as alternative
            if (overdraftAmount >= amountToTransfer) {
                destAccounts.add(item);
            }
        });

        return destAccounts;
    }

    /**
     * Formats the target account owners' identification numbers: a single owner yields one
     * formatted number, several owners yield one number per line, and no ownership data yields an
     * empty string.
     */
    public static String buildCuitsText(RequestBody2 request) {
        OwnershipCuitsBody ownershipCuits = request.targetDataTransaction.targetDataAccountTransfer.account.customerOperationPermission.customerOperation.ownershipCuits;

        StringBuilder cuits = new StringBuilder();

        if (ownershipCuits != null) {
            if (ownershipCuits.customerIdentification != null) {
                cuits.append(EmailMasker.formatIdentificationNumber(ownershipCuits.customerIdentification.customer.identificationNumber));
            } else if (ownershipCuits.customerIdentifications != null) {
                for (unnamed.CustomerIdentification identification : ownershipCuits.customerIdentifications) {
                    cuits.append("\n").append(EmailMasker.formatIdentificationNumber(identification.customer.identificationNumber));
                }

                // Each number was prefixed with a newline, so removing the first one leaves them
                // newline-separated; for example, \nA\nB becomes A\nB.
                String strCuits = cuits.toString();
                cuits = new StringBuilder(strCuits.replaceFirst("\n", ""));
            }
        }

        return cuits.toString();
    }

    /**
     * Copies the item's ownership into customerOperation as an OwnershipCuitsBody, for a single
     * owner or for a list, and also merges each nested object into its parent under a dotted path.
     * Nothing changes when the item has no ownership data.
     */
    public static void attachOwnership(AccountItem item, CustomerOperation customerOperation) {
        if (item.ownershipCuits != null) {
            if (item.ownershipCuits.customerIdentification != null) {
                Customer customer = new Customer();
                customer.identificationNumber = item.ownershipCuits.customerIdentification.customer.identificationNumber;

                unnamed.CustomerIdentification customerIdentification = new unnamed.CustomerIdentification();
                customerIdentification.customer = customer;
                customerIdentification.mergeFrom("customerIdentification.customer", customer);
                OwnershipCuitsBody ownership = new OwnershipCuitsBody();
                ownership.customerIdentification = customerIdentification;
                ownership.mergeFrom("ownershipCuits.customerIdentification", customerIdentification);
                customerOperation.ownershipCuits = ownership;
                customerOperation.mergeFrom("customerOperation.ownershipCuits", ownership);
            }
            //Several owners: copy every customer identification
            else if (item.ownershipCuits.getCustomerIdentifications() != null) {
                ArrayList<unnamed.CustomerIdentification> customerIdentifications = new ArrayList<>();
                for (CustomerIdentification customerIdentification : item.ownershipCuits.getCustomerIdentifications()){
                    unnamed.CustomerIdentification customerIdentification2 = new unnamed.CustomerIdentification();
                    customerIdentification2.customer = customerIdentification.customer;
                    customerIdentification2.mergeFrom("customerIdentification.customer", customerIdentification2.customer);
                    customerIdentifications.add(customerIdentification2);
                }

                // For several owners the JSON is built by hand as an ownershipCuits array of each
                // identification's json; if this fails, the partly built ownership is still
                // attached.
                OwnershipCuitsBody ownership = new OwnershipCuitsBody();
                try {
                    ownership.customerIdentifications = customerIdentifications;
                    ownership.json = new JsonObject();
                    JsonArray identificationsJson = new JsonArray();
                    ownership.json.put("ownershipCuits", identificationsJson);
                    for (unnamed.CustomerIdentification customerIdentification2 : customerIdentifications) {
                        identificationsJson.add(customerIdentification2.json);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                customerOperation.ownershipCuits = ownership;
                customerOperation.mergeFrom("customerOperation.ownershipCuits", ownership);
            }
        }
    }

    /**
     * Compares long descriptions ignoring case and surrounding whitespace, so " Rent" equals
     * "rent"; a null concept or description is logged and counts as equal, returning 0.
     */
    public static int compareConcepts(final Concept concept1, final Concept concept2) {
        int result = 0;
        try {
            String description1 = concept1.longDesc.trim();
            String description2 = concept2.longDesc.trim();
            result = description1.compareToIgnoreCase(description2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Joins the source product mnemonic, currency mnemonic and operation id with hyphens; for
     * example, CURRENT_ACCOUNT, USD and 123 give CURRENT_ACCOUNT-USD-123.
     */
    public static String buildOperationKey(RequestBody2 request) {
        String mnemonic = request.sourceDataTransaction.customerOperation.subproduct.product.mnemonic;
        String currency = request.sourceDataTransaction.customerOperation.currency.mnemonic;
        String number = request.sourceDataTransaction.customerOperation.operationId;
        return mnemonic + "-" + currency + "-" + number;
    }
}
