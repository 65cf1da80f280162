package ar.bramevan.custom.wallet.dashboard.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/**
 * Navigation actions leaving the feed item detail: back to the wallet dashboard after a refund.
 */
public class FeedDetailFragmentDirections {

    private FeedDetailFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateBackToDashboard() {
        return new ActionOnlyNavDirections(R.id.navigateBackToDashboard);
    }
}
