package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Wraps the callback of the ownership lookup by alias: a ready receipt's account is stored by
 * TransferUtils for the activity's functionality before the delegate sees it.
 */
public class AliasListenerWrapper implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public AliasListenerWrapper(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject payload) {
        TransferUtils.sendAccountInfo(payload, activity.getFunctionality());
        delegate.onReceiptReady(payload);
    }

    @Override
    public void onError(JsonObject payload) {
        delegate.onError(payload);
    }
}
