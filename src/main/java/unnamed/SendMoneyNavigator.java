/*
 * Handles the reply to a ticket request made from TicketSendMoneyFragment. Both outcomes call
 * notifyActivity on the fragment, and an error also posts navigation to the no-ticket screen
 * through the fragment's view model.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.TicketSendMoneyFragment;

public class SendMoneyNavigator implements ResponseCallback {
    public final TicketSendMoneyFragment fragment;

    public SendMoneyNavigator(TicketSendMoneyFragment ticketSendMoneyFragment) {
        this.fragment = ticketSendMoneyFragment;
    }

    @Override // unnamed.ResponseCallback
    public void onError(ServiceError serviceError) {
        this.fragment.notifyActivity();
        // Navigation goes through the view model, so the fragment acts on it through whatever
        // observes that navigation.
        this.fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_ticketSendMoneyFragment_to_noTicketFragment));
    }

    @Override // unnamed.ResponseCallback
    public void onSuccess(Object obj) {
        // The cast throws ClassCastException for any result of another type.
        WalletActivityItem walletActivityItem = (WalletActivityItem) obj;
        this.fragment.notifyActivity();
    }
}
