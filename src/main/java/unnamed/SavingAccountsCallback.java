/*
 * Second stage after AccountsCallback. It stores the "accounts" array from the fetch result under
 * the debit key, the credit key or both, using the wrapping callback's flags and suffix. It then
 * passes the whole response to the original caller, and errors go straight through.
 */
package unnamed;

public class SavingAccountsCallback implements ReceiptCallback {
    public final AccountsCallback accountsCallback;

    public SavingAccountsCallback(AccountsCallback accountsCallback) {
        this.accountsCallback = accountsCallback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        accountsCallback.callback.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        JsonArray accounts = jsonObject.optJsonArray(MacroUtils.ACCOUNTS);
        if (accountsCallback.fetchDebit) {
            String storageSuffix = accountsCallback.storageSuffix;
            try {
                ConfigManager3 instance = ConfigManager3.getInstance();
                JsonUtils.storeJsonArray(accounts, instance.buildKey(MacroUtils.WF_DEBIT_ACCOUNTS, storageSuffix), instance.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With both flags set, the same array is stored under both keys. Each store failure is
        // logged separately, so one failing skips neither the other store nor the final
        // notification.
        if (accountsCallback.fetchCredit) {
            String storageSuffix = accountsCallback.storageSuffix;
            try {
                ConfigManager3 instance = ConfigManager3.getInstance();
                JsonUtils.storeJsonArray(accounts, instance.buildKey(MacroUtils.WF_CREDIT_ACCOUNTS, storageSuffix), instance.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        accountsCallback.callback.onReceiptReady(jsonObject);
    }
}
