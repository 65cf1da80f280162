package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Stores the identification types of the reply under the activity's functionality, where
 * MacroUtils.getIdentificationTypes reads them, before the delegate sees the receipt. Errors pass
 * straight through.
 */
public class ActivityReceiptCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public ActivityReceiptCallback(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ConfigManager3 config = ConfigManager3.getInstance();
        String functionality = activity.getFunctionality();
        String key = functionality != null
                ? config.buildKey(MacroUtils.IDENTIFICATION_TYPES_KEY, functionality)
                : MacroUtils.IDENTIFICATION_TYPES_KEY;
        JsonUtils.storeValue(receipt.optJsonArray("identificationTypes"), key, config.context);
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
