/*
 * Bridges an account-operations refresh to an account fetch. When the refreshed result arrives,
 * onReceiptReady passes its ACCOUNT family array to AccountsFetcher, along with the stored user
 * id, the debit and credit flags and the filter. A SavingAccountsCallback that wraps this object
 * receives the fetch result. Errors go to the wrapped callback.
 */
package unnamed;

public class AccountsCallback implements ReceiptCallback {
    /**
     * Caller's callback, which SavingAccountsCallback reads directly along with the flags and
     * storageSuffix.
     */
    public final ReceiptCallback callback;
    public final String filter;
    public final boolean fetchCredit;
    public final boolean fetchDebit;
    public final String storageSuffix;
    public final String userId;

    public AccountsCallback(String userId, boolean fetchDebit, boolean fetchCredit, String filter, String storageSuffix, ReceiptCallback receiptCallback) {
        this.userId = userId;
        this.fetchDebit = fetchDebit;
        this.fetchCredit = fetchCredit;
        this.filter = filter;
        this.storageSuffix = storageSuffix;
        callback = receiptCallback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        callback.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        try {
            new AccountsFetcher(jsonObject.getJsonArray(BanelcoSessionHelper.ProductFamily.ACCOUNT.familyName), userId, fetchDebit, fetchCredit).execute(filter, new SavingAccountsCallback(this));
        } catch (JsonException e) {
            // A missing or unreadable ACCOUNT array is logged, and the caller gets an empty result
            // instead of onError.
            e.printStackTrace();
            CommonHelpers.deliverEmptyResult(callback);
        }
    }
}
