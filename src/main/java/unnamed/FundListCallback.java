package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Answer to the fund list of the chosen mutual fund: with the list stored (see
 * FciFlows.fetchFundList) the subscription form gets its fund spinner and amount input.
 */
public class FundListCallback implements ReceiptCallback {
    public final MutualFundSubscriptionFragment fragment;

    public FundListCallback(MutualFundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (fragment.getView() != null) {
            MutualFundSubscriptionFragment.setUpFundForm(fragment, fragment.getView());
        }
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (fragment.getActivity() != null) {
            ((MacroAppCompatActivity) fragment.getActivity()).showApiError(error, false);
        }
    }
}
