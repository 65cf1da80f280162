package unnamed;

public class EventForwardingListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public EventForwardingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }

    /**
     * Copies the buy and sale quotes into workflow values before delegating, so the delegate can
     * already read them.
     */
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        WorkflowValues.put("wf.quotation.quotBuy", JsonPaths.getValue("quotation.quotBuy", jsonObject));
        WorkflowValues.put("wf.quotation.quotSale", JsonPaths.getValue("quotation.quotSale", jsonObject));
        delegate.onReceiptReady(jsonObject);
    }
}
