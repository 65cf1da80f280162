/*
 * When the receipt is ready, sends an asynchronous parameters request, and its response reaches
 * the wrapped callback through ConfigLoadCallback and DelegatingCallback2. Errors go straight to
 * the wrapped callback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class TransferReceiptCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback receiptCallback;

    public TransferReceiptCallback(MacroAppCompatActivity activity, ReceiptCallback receiptCallback) {
        this.activity = activity;
        this.receiptCallback = receiptCallback;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ReceiptCallback callback = new DelegatingCallback2(receiptCallback);

        // The requested keys are passed as one pipe-separated string, with "MCA" as the first
        // argument and null for the last two.
        MessageBuilder builder = new StringEntryParametersRequest("MCA", "HDMABV|HHMABV|MTCMBV|MTVMBV|HOMCBV|HBVCOM|HBVVEN|MOMIBV|P3583", null, null);
        ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(callback);

        String cacheId = "node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI";
        // The message is built against the fixed cache id above and sent without blocking; the
        // outcome arrives later in configLoadCallback.
        BSRequestManager.sendRequestAsync(builder.buildMessage(cacheId), configLoadCallback);
    }

    @Override
    public void onError(JsonObject error) {
        receiptCallback.onError(error);
    }
}
