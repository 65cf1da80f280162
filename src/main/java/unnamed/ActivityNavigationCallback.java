/*
 * Reports a receipt request's outcome in a PaymentFragment's activity, dismissing the shared
 * progress dialog first on both the error and the success path.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityNavigationCallback implements ReceiptCallback {
    public final PaymentFragment fragment;

    public ActivityNavigationCallback(PaymentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onError(JsonObject errorResponse) {
        // requireActivity throws if the fragment is detached, and the cast needs a
        // MacroAppCompatActivity host.
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) this.fragment.requireActivity()).showApiError(errorResponse, false);
    }

    public void onReceiptReady(JsonObject resultJson) {
        ProgressDialogManager.getInstance().dismissDialog();
        InvoiceHelper.showBalanceDialog(resultJson, this.fragment.requireActivity());
    }
}
