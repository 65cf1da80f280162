/*
 * Offers the waiting screen two argument-free actions, one for success and one for failure. Each
 * wraps its action id in ActionOnlyNavDirections, and the caller hands the chosen one to
 * NavController.navigate.
 */
package ar.bramevan.custom.oAuthDebit.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/** Safe-args directions of the waiting screen (oa_debit_nav_graph): to the result, success or failure. */
public class OADebitWaitFragmentDirections {
    private OADebitWaitFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLinkAccountWaitSuccess() {
        return new ActionOnlyNavDirections(R.id.action_linkAccountWait_success);
    }

    @NonNull
    public static NavDirections actionLinkAccountWaitFailed() {
        return new ActionOnlyNavDirections(R.id.action_linkAccountWait_failed);
    }
}
