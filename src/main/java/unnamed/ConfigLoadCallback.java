/*
 * Wraps another ReceiptCallback so that a loaded configuration response is first copied into
 * stored settings and only then passed on; errors go straight through to the wrapped callback.
 */
package unnamed;

public class ConfigLoadCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ConfigLoadCallback(ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onReceiptReady(JsonObject body) {
        try {
            // Each of the seven values is read from the response's generic object and posted under
            // the same name with the wf. prefix, e.g. generic.startHour goes to wf.startHour.
            BankingHelper.postValue("wf.amountMaxBuyUsd", JsonUtils.getByPath("generic.amountMaxBuyUsd", body));
            BankingHelper.postValue("wf.amountMaxSellUsd", JsonUtils.getByPath("generic.amountMaxSellUsd", body));
            BankingHelper.postValue("wf.finishHour", JsonUtils.getByPath("generic.finishHour", body));
            BankingHelper.postValue("wf.operatePurchase", JsonUtils.getByPath("generic.operatePurchase", body));
            BankingHelper.postValue("wf.operateSell", JsonUtils.getByPath("generic.operateSell", body));
            BankingHelper.postValue("wf.startHour", JsonUtils.getByPath("generic.startHour", body));
            BankingHelper.postValue("wf.tableOfChange", JsonUtils.getByPath("generic.tableOfChange", body));
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.writeAtPath(body.get("stringEntries"), configManager.getValue("wf.stringEntries", "RF-13-20"), configManager.context);
            this.delegate.onReceiptReady(body);
        } catch (WrappedException2 e) {
            e.printStackTrace();
            CommonHelpers.deliverEmptyResult(this.delegate);
        }
    }

    @Override
    public void onError(JsonObject response) {
        this.delegate.onError(response);
    }
}
