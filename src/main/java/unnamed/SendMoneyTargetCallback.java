package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.AccountsModel;

/**
 * Last step of starting a transfer to a contact: the account the service returns becomes the
 * transfer's source account, the flow goes on to the confirmation screen and the amount screen's
 * listener is told. Errors go to that listener.
 */
public class SendMoneyTargetCallback implements ResponseCallback<AccountsModel> {
    public final SendMoneyViewModel owner;
    public final ResponseCallback delegate;

    public SendMoneyTargetCallback(SendMoneyViewModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(AccountsModel account) {
        owner.virtualWalletTransfer = owner.virtualWalletTransfer.toBuilder().setAccountsModel(account).build();
        owner.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_confirmationSendMoneyFragment));
        delegate.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onError(ServiceError error) {
        delegate.onError(error);
    }
}
