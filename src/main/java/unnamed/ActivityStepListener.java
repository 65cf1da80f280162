/*
 * Wraps another receipt callback: errors go straight to the delegate, while a ready receipt is
 * first saved and then passed on.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityStepListener implements ReceiptCallback{

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;


    public ActivityStepListener(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }


    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Saving comes before delegation, so the receipt is already stored under the activity's
        // functionality even if the delegate then throws.
        TransferUtils.saveSingularTransaction(receipt , activity.getFunctionality());
        this.delegate.onReceiptReady(receipt);
    }
}
