/*
 * Handles the reply to a mutual fund subscription request: both paths dismiss the progress dialog,
 * then success sets up the fund form on the fragment's view and an error is passed to the hosting
 * activity's showApiError.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class NavigateCallback implements ReceiptCallback {
    public final MutualFundSubscriptionFragment fragment;

    @Override
    public void onError(JsonObject QRData) {
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) this.fragment.requireActivity()).showApiError(QRData, false);
    }

    @Override
    public void onReceiptReady(JsonObject string) {
        ProgressDialogManager.getInstance().dismissDialog();
        // requireView throws IllegalStateException if the fragment has no view when the reply
        // arrives.
        MutualFundSubscriptionFragment.setUpFundForm(this.fragment, this.fragment.requireView());
    }

    public NavigateCallback(MutualFundSubscriptionFragment mutualFundSubscriptionFragment) {
        this.fragment = mutualFundSubscriptionFragment;
    }
}
