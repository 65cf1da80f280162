package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.UserContext;

/**
 * Handles success and error callbacks for a transfer request. On success it copies the
 * returned transfer data into the owner's VirtualWalletTransfer and loads the accounts for
 * the target BUK number; errors are forwarded to the delegate.
 */
public class TransferResultHandler implements ResponseCallback {

    public final SendMoneyViewModel owner;
    public final ResponseCallback delegate;


    public TransferResultHandler(SendMoneyViewModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object result) {

        // The result must be a VirtualWalletTransfer. Any other type fails the cast before the
        // owner's transfer is touched.
        VirtualWalletTransfer transfer = (VirtualWalletTransfer) result;
        // Only target data, generation date, transfer id and status come from the result. Every
        // other field keeps the owner's current value.
        VirtualWalletAccountState.Builder builder = this.owner.virtualWalletTransfer.toBuilder();
        builder.setSettings(transfer.targetData);
        builder.setNumber(transfer.generationDate);
        builder.setDescription(transfer.sTransferId);
        builder.setTitle(transfer.transferStatus);
        this.owner.virtualWalletTransfer = builder.build();

        DataRepository paymentContracts = this.owner.mRepository;
        UserContext userContext = this.owner.userContext;
        AccountsModel account = this.owner.selectedAccount;
        // The BUK number is read from the transfer just stored on the owner, so the account lookup
        // uses the returned target data.
        String bukNumber = ((TargetData) ((VirtualWalletTransfer) this.owner.virtualWalletTransfer).targetData).account.bukNumber;

        paymentContracts.updateAccount(userContext, account, bukNumber,
                new SendMoneyTargetCallback(this.owner, this.delegate));
    }

    @Override
    public void onError(ServiceError error) {
        delegate.onError(error);
    }
}
