/*
 * Adapts token-manager results to a receipt callback. Both outcomes first dismiss the shared
 * progress dialog, then parse the data's string form as JSON and forward it. If parsing fails,
 * including for null data, an empty result is delivered instead.
 */
package unnamed;

public class ResultCallback14 implements TokenManager.TokenCallback {

    public final ReceiptCallback delegate;

    public ResultCallback14(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(Object data) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            JsonObject json = new JsonObject(data.toString());
            delegate.onError(json);
        } catch (Exception e) {
            CommonHelpers.deliverEmptyResult(delegate);
        }
    }

    @Override
    public void onSuccess(Object data) {
        ProgressDialogManager.getInstance().dismissDialog();
        JsonObject json;
        try {
            json = new JsonObject(data.toString());
        } catch (Exception e) {
            CommonHelpers.deliverEmptyResult(delegate);
            return;
        }
        // The receipt call sits outside the try, so an exception from the delegate propagates
        // instead of becoming an empty result. onError, by contrast, also catches failures of the
        // delegate's call.
        delegate.onReceiptReady(json);
    }
}
