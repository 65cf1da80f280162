/*
 * Handles the answer that loads a mutual fund's movement types. On success it hides the progress
 * dialog and the account menu, then shows the movements filter for that fund in
 * fragment_container. On error it hides the dialog and shows the API error.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.fci.MyHoldingsActivity;

/**
 * With the types loaded, opens the mutual fund's movements filter (movement types stored by FciFlows.fetchRescueEnums) over the holdings; back returns to the
 * tabs.
 */
public class FundMovementTypesCallback implements ReceiptCallback {
    public final MyHoldingsActivity activity;
    public final MutualFund mutualFund;

    public FundMovementTypesCallback(MyHoldingsActivity activity, MutualFund mutualFund) {
        this.activity = activity;
        this.mutualFund = mutualFund;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // The dialog is dismissed first on both paths, so it never stays up after an answer.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.setAccountMenuVisible(false);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, MutualFundFilterFragment.newInstance(mutualFund));
        // With the transaction on the back stack, back pops the filter and restores what the
        // container showed before.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
