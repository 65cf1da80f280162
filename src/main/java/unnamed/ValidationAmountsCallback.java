/*
 * Wraps another receipt callback: errors pass straight through, while a ready receipt is first
 * tracked as an event under the wf.validationAmounts.generic config key, tagged with the
 * activity's functionality name, and then forwarded.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ValidationAmountsCallback implements ReceiptCallback
{

    public final ReceiptCallback delegate;
    public final MacroAppCompatActivity activity;

    public ValidationAmountsCallback(MacroAppCompatActivity activity, ReceiptCallback delegate)
    {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorResp)
    {
        delegate.onError(errorResp);
    }

    @Override
    public void onReceiptReady(JsonObject receipt)
    {
        String descName = activity.getFunctionality();
        // Tracking failures are only printed, so the delegate still receives the receipt.
        try
        {
            KeysMapping mapping = new KeysMapping();
            mapping.keysMapping.put("generic","wf.validationAmounts.generic");
            ConfigManager3.getInstance().trackEvent(mapping.keysMapping,receipt,descName);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        delegate.onReceiptReady(receipt);
    }
}
