/*
 * Chains two requests. When the first reply arrives, its account-family array and the stored
 * account number feed an AccountsFetcher whose built request is sent asynchronously. That second
 * reply's accounts array is stored under a configured key, then the reply goes to the wrapped
 * callback; errors from either request are passed straight to that callback.
 */
package unnamed;

public class CreditAccountsCallback implements ReceiptCallback {
    public final String accountNumber;
    public final ReceiptCallback callback;

    public CreditAccountsCallback(String cardDate, ReceiptCallback e) {
        this.accountNumber = cardDate;
        this.callback = e;
    }

    @Override
    public void onReceiptReady(JsonObject moreObjects) {
        try {
            JsonArray banelcoAccounts = moreObjects.getArray(BanelcoSessionHelper.ProductFamily.ACCOUNT.familyName);
            MessageBuilder accounts = new AccountsFetcher(banelcoAccounts, this.accountNumber, false, true);
            ReceiptCallback gson = new ReceiptCallback() {
                @Override
                public void onError(JsonObject QRData) {
                    CreditAccountsCallback.this.callback.onError(QRData);
                }

                @Override
                public void onReceiptReady(JsonObject string) {
                    JsonArray js = string.optArray("accounts");
                    ConfigManager3 config = ConfigManager3.getInstance();
                    // The key is config value wf.creditAccounts, with RF-81-00 as its default; the
                    // array is stored before the wrapped callback is told of success.
                    JsonUtils.storeValue(js, config.getValue("wf.creditAccounts", "RF-81-00"), config.context);
                    CreditAccountsCallback.this.callback.onReceiptReady(string);
                }
            };
            BSRequestManager.sendRequestAsync(accounts.build("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), gson);
        } catch (WrappedException2 iFE) {
            iFE.printStackTrace();
            CommonHelpers.deliverEmptyResult(this.callback);
        }
    }

    @Override
    public void onError(JsonObject QRData) {
        this.callback.onError(QRData);
    }
}
