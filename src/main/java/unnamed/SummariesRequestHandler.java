package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Receives the e-summary reply of a challenge or login flow and hands it on to the flow's own
 * callback unchanged, the reply on success and the error otherwise.
 */
public class SummariesRequestHandler implements ReceiptCallback {
    public final ConfigManager3 configManager;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public SummariesRequestHandler(ConfigManager3 configManager, MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.configManager = configManager;
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
