/*
 * Helpers for account lookups built on the signed-in session's customer identity (identification
 * number and type mnemonic). Requests go out asynchronously through BSRequestManager, all with the
 * same routing string, and results reach the caller through ReceiptCallback. checkAccountBooks is
 * the main flow: it shows a progress dialog, fetches account books, then either opens
 * DiaryBookActivity or, when extra data is supplied, continues into loadCharacteristicEnums. The
 * two getters read back values stored in ConfigManager3 under the "RF-04-20" functionality, so
 * they only return data once an earlier response has stored it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.diaryBook.DiaryBookActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountHelper {
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_BOOKS = "accountBooks";
    /**
     * Logical key; it is turned into a storage key by ConfigManager3.resolveKey with the
     * functionality code before lookup.
     */
    public static final String WF_ALIAS_ACCOUNT = "wf.accountByAlias";
    public static final String WF_CREDIT_ACCOUNTS = "wf.accountBooks";

    public static void queryAccountByBukNumber(final String bukNumber, final MacroAppCompatActivity context, final ReceiptCallback callback){
        Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        AccountBookSettings accountBookSettings = new AccountBookSettings();
        Account account = new Account();
        account.bukNumber = bukNumber;
        // The number is set both as a field and as a keyed value on the account, so either form
        // reaches the request.
        account.putValue("account.bukNumber", bukNumber);
        accountBookSettings.account = account;

        MessageBuilder accountServiceRequest= new AccountServiceRequest(customer, accountBookSettings);

        // Passes both outcomes through to the caller unchanged, with no extra handling.
        ReceiptCallback decoratedCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject respond) {
                callback.onError(respond);
            }


            @Override
            public void onReceiptReady(JsonObject respond) {
                callback.onReceiptReady(respond);
            }
        };
        BSRequestManager.sendRequestAsync(accountServiceRequest.buildMessage("node57z@example.vendor.RF.04.20@PR.58@DB-MB-BI"), decoratedCallback);
    }

    public static void checkAccountBooks(final MacroAppCompatActivity context, final Bundle extraData, final boolean wipeUserOnError,
                                         final MacroAppCompatActivity.ResultCallback2<Object> callbackOnFinished) {
        // The dialog must be dismissed on every path; below, each branch either dismisses it or
        // hands off to the enum load.
        ProgressDialogManager.getInstance().showDialog(context);
        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject respond) {
                // Dismissed before branching, so the enum load on the error path runs with no
                // dialog showing.
                ProgressDialogManager.getInstance().dismissDialog();
                if (null != extraData) {
                    // With extra data, an error on the account-book request is not reported; the
                    // flow still goes on to load the characteristic enums.
                    loadCharacteristicEnums(context, new EnumsLoadedCallback(context, extraData,callbackOnFinished));
                } else {
                    // Only this error code opens the diary-book screen, carrying the whole error
                    // response as a string under "msgError"; any other code is shown as an API
                    // error, optionally wiping the user.
                    if ("BUK_NUMBER_NOT_FOUND_3".equals(MacroUtils.getErrorCmmCode(respond))) {
                        Bundle args = new Bundle();
                        String message = respond.toString();
                        args.putString("msgError", message);
                        Intent intent = new Intent(context, DiaryBookActivity.class);
                        intent.putExtra("extraData", args);
                        // Request code 511 is shared with the success path, so one result handler
                        // serves both ways of reaching this screen.
                        context.startActivityForResult(intent, 511);
                        // The finish callback gets null here and on the success path; it marks
                        // completion, not a value.
                        callbackOnFinished.onResult(null);

                    } else {
                        context.showApiError(respond, wipeUserOnError);
                    }
                }
            }

            @Override
            public void onReceiptReady(JsonObject respond) {
                if (null != extraData) {
                    // The dialog is not dismissed in this branch, so it stays up while the enums
                    // load.
                    loadCharacteristicEnums(context, new EnumsLoadedCallback(context, extraData,callbackOnFinished));
                } else {
                    ProgressDialogManager.getInstance().dismissDialog();
                    Intent intent = new Intent(context, DiaryBookActivity.class);
                    // This branch runs only when extraData is null, so the extra put here carries
                    // null.
                    intent.putExtra("extraData", extraData);
                    context.startActivityForResult(intent, 511);
                    callbackOnFinished.onResult(null);
                }

            }
        };
        Customer customer = new Customer();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();

        MessageBuilder accountBookRequest = new AccountBookRequest(customer);
        // The raw callback is wrapped before sending, and the decorator receives the response
        // first.
        AccountBooksCallbackDecorator decoratedCallback = new AccountBooksCallbackDecorator(receiptCallback);
        BSRequestManager.sendRequestAsync(accountBookRequest.buildMessage("node57z@example.vendor.RF.04.20@PR.58@DB-MB-BI"), decoratedCallback);
    }

    public static void loadCharacteristicEnums(final MacroAppCompatActivity activity, final ReceiptCallback callback) {

        String channel = BanelcoSessionHelper.getChannelMnemonic();
        // Asks for the "CharacteristicOfAccount" enum list for this channel, passing "ar" and "es"
        // as the remaining lookup parameters.
        MassiveSelectEnumByNameService service = new MassiveSelectEnumByNameService(channel,"ar", "CharacteristicOfAccount", "es", "");
        service.execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject respond) {
                String functionality = activity.getFunctionality();
                try {
                    ConfigManager3 configManager = ConfigManager3.getInstance();
                    // The storage key depends on the calling activity's functionality, so each
                    // screen keeps its own copy of the enum list.
                    String key = configManager.resolveKey("characteristicOfAccounts", functionality);
                    JsonArray resultData = respond.getArray("enums");
                    JsonUtils.storeValue(resultData, key, configManager.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onReceiptReady(respond);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                callback.onError(jsonObject);
            }
        });
    }

    public static List<AccountBook> getAccountBooks() {
        List<AccountBook> accountBooks = new ArrayList<>();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonObject config = configManager.getFunctionalityConfig("RF-04-20");
            JsonArray listAccounts = config.getArray(ACCOUNT_BOOKS);
            // If any element lacks an "accountBook" object, the exception ends the loop and only
            // the books built before it are returned; a missing config yields an empty list.
            for (int i = 0; i < listAccounts.size(); i++) {
                JsonObject accountBook = listAccounts.getObject(i).getObject("accountBook");
                accountBooks.add(new AccountBook(accountBook));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountBooks;
    }

    public static String getBukNumberByAlias(){
        String bukNumber = "";
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String accountByAliasKey = configManager.resolveKey(WF_ALIAS_ACCOUNT, "RF-04-20");
            JsonObject accountByAlias = (JsonObject) configManager.getValue(accountByAliasKey);
            // Any failure (missing value, wrong type, absent field) leaves bukNumber at its
            // initial empty value, and that is what is returned.
            bukNumber = accountByAlias.getString("bukNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bukNumber;
    }
}
