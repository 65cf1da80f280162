package unnamed;

/**
 * Answer to the installment keys request of the loan payment: the reply's installmentKeys are
 * kept under wf.installmentKeys (RF-02-12), where the payment request reads them, before the
 * delegate continues.
 */
public class InstallmentsCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public InstallmentsCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.storeValue(receipt.opt("installmentKeys"), config.buildKey("wf.installmentKeys", "RF-02-12"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
            delegate.onError(receipt);
            return;
        }
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
