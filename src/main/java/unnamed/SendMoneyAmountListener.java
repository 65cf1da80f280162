/*
 * Handles the outcome of a send-money call made from an InputAmountFragment. On success it calls
 * the host activity's onTransfer with the contact selected in the view model, then notifies the
 * activity. On error it notifies the activity, hands the error to the fragment, and posts a
 * navigation action built from the error message.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.InputAmountFragment;

public class SendMoneyAmountListener implements ResponseCallback<Boolean> {

    public final InputAmountFragment fragment;

    public SendMoneyAmountListener(InputAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean successData) {
        fragment.getHostActivity().onTransfer(fragment.sendMoneyViewModel.selectedContact);
        fragment.notifyActivity();
    }

    @Override
    public void onError(ServiceError error) {
        fragment.notifyActivity();
        fragment.handleAccountsResult(error);
        ActionSelectInputAmountToErrorFragment2 action = new ActionSelectInputAmountToErrorFragment2(error.getSafeErrorMessage(), null);
        // The title is added to the action's arguments after construction, so it travels with the
        // navigation request.
        action.arguments.put("title", fragment.getString(R.string.send_money_title));
        fragment.sendMoneyViewModel.postSendMoneyNavigation(action);
    }
}
