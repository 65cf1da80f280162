/*
 * Receives the outcome of a fingerprint check in the send-money flow and leads to the next screen.
 * Both outcomes first call notifyActivity on the fragment and then post a navigation through the
 * fragment's sendMoneyViewModel: failures go to an error screen, success goes to the ticket
 * screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public class FingerprintSendMoneyListener implements ResponseCallback {

    public final FingerprintAuthFragment fragment;

    public FingerprintSendMoneyListener(FingerprintAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ServiceError error) {
        // On failure the host activity also receives the current amount, contact, account type and
        // elapsed seconds, together with the error wrapped in a ServiceFailure.
        fragment.notifyActivity();
        fragment.getHostActivity().onAmountSelectedError(
                fragment.sendMoneyViewModel.getAmount(),
                fragment.sendMoneyViewModel.selectedContact,
                fragment.sendMoneyViewModel.getAccountType(),
                fragment.sendMoneyViewModel.getElapsedSeconds(),
                new ServiceFailure(error)
        );

        Utils.ActionToErrorFragment action = new Utils.ActionToErrorFragment(error.getSafeErrorMessage());
        // The error screen gets the send-money title under the "title" argument, next to the
        // error's safe message.
        action.arguments.put("title", fragment.getString(R.string.send_money_title));
        fragment.sendMoneyViewModel.postSendMoneyNavigation(action);
    }

    @Override
    public void onSuccess(Object output) {
        Boolean authenticated = (Boolean) output;
        fragment.notifyActivity();

        fragment.sendMoneyViewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_fingerprintLoginSimpleFragment_to_ticketSendMoneyFragment));
    }
}
