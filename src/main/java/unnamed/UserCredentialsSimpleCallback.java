/*
 * Response callback for a UserCredentialsSimpleFragment request. On either outcome it first
 * notifies the fragment's activity, then posts a navigation through the fragment's
 * sendMoneyViewModel. Success navigates to the ticket screen; failure first reports the failed
 * amount selection to the host FlowNavigator, then navigates to an error screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.UserCredentialsSimpleFragment;

public class UserCredentialsSimpleCallback implements ResponseCallback<Object> {

  public final UserCredentialsSimpleFragment fragment;

  public UserCredentialsSimpleCallback(UserCredentialsSimpleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object response) {
    // The cast requires a Boolean or null response; its value is not used.
    Boolean ignored = (Boolean) response;
    fragment.notifyActivity();
    fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_userCredentialsSimpleFragment_to_ticketSendMoneyFragment));
  }

  @Override
  public void onError(ServiceError error) {
    fragment.notifyActivity();
    FlowNavigator navigator = fragment.getHostActivity();
    Double amount = fragment.sendMoneyViewModel.getAmount();
    navigator.onAmountSelectedError(amount,
        fragment.sendMoneyViewModel.selectedContact,
        fragment.sendMoneyViewModel.getAccountType(),
        fragment.sendMoneyViewModel.getElapsedSeconds(),
        new ServiceFailure(error));

    ActionUserCredentialsSimpleFragmentToErrorFragment action = new ActionUserCredentialsSimpleFragmentToErrorFragment(
        error.getSafeErrorMessage(), null);
    // Puts the send_money_title string into the action's title argument before posting, so the
    // error screen receives it.
    action.arguments.put("title", fragment.getString(R.string.send_money_title));
    fragment.sendMoneyViewModel.postSendMoneyNavigation(action);
  }
}
