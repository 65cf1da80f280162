/*
 * Wraps another ReceiptCallback so the progress dialog is dismissed before either outcome is
 * passed on, and on success stores the fund application ticket first.
 */
package unnamed;

public class ApplicationTicketCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ApplicationTicketCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorJson) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.delegate.onError(errorJson);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            final ConfigManager3 instance = ConfigManager3.getInstance();
            // Reads fundApplication.applicationTicket from the response and saves it under the key
            // "WF.applicationTicket" using the context held by ConfigManager3.
            JsonUtils.saveValue(jsonObject.getJsonObject("fundApplication").getString("applicationTicket"), "WF.applicationTicket", instance.context);
        } catch (WrappedException2 e) {
            // A missing or malformed ticket is only logged; the delegate is still told the receipt
            // is ready.
            e.printStackTrace();
        }
        this.delegate.onReceiptReady(jsonObject);
    }
}
