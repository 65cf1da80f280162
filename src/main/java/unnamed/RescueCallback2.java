/*
 * Receipt callback for a rescue screen that closes the progress dialog and, on both outcomes,
 * re-enables the continue button after a delay.
 */
package unnamed;

import ar.bramevan.custom.fci.RescueFragment;

public class RescueCallback2 implements ReceiptCallback {
    public final RescueFragment fragment;

    public RescueCallback2(RescueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        RescueFragment.onRescueError(fragment, json);
        FciFlows.enableButtonDelayed(this.fragment.btnRescueContinue, 2000L);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        FciFlows.enableButtonDelayed(this.fragment.btnRescueContinue, 2000L);
        // Success passes the fragment's selected rescue type, its selected account and the fund's
        // fair share valuation to its listener, with false as the last argument.
        this.fragment.mListener.onRescueTypeSelected(this.fragment.mRescueType, this.fragment.mAccountSel, this.fragment.mFund.fairShareValuation, false);
    }
}
