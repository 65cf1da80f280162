package unnamed;

/**
 * Forwards receipt callbacks to the controller's callback; ready receipts are handed to FciFlows first.
 */
public class ControllerObserver implements ReceiptCallback {
    public final Controller controller;

    @Override
    public void onError(ReceiptData data) {
        controller.receiptCallback.onError(data);
    }

    @Override
    public void onReceiptReady(ReceiptData data) {
        // Storing runs first; if it throws, the controller's callback is not reached. Errors skip
        // storing.
        FciFlows.storeApplicationNumber(data);
        controller.receiptCallback.onReceiptReady(data);
    }

    public ControllerObserver(Controller controller) {
        this.controller = controller;
    }
}
