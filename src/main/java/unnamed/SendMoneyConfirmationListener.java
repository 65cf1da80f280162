/*
 * Handles a Boolean send-money response for a presenter's fragment: success notifies the activity,
 * then posts navigation from the confirmation screen to the ticket screen through the view model;
 * an error goes to submitTransfer.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;

public class SendMoneyConfirmationListener implements ResponseCallback<Boolean> {
    public final SendMoneyConfirmationListener2 presenter;

    public SendMoneyConfirmationListener(SendMoneyConfirmationListener2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean data) {
        presenter.fragment.notifyActivity();
        presenter.fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_confirmationSendMoneyFragment_to_ticketSendMoneyFragment));
    }

    @Override
    public void onError(ServiceError error) {
        presenter.fragment.submitTransfer(error);
    }
}
