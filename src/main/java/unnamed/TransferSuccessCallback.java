package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Last step of creating a collect payment: the account the service returns after the update
 * becomes the transfer's source account, and the rebuilt transfer is handed to the caller.
 */
public final class TransferSuccessCallback extends Lambda<Unit> implements Function1<AccountsModel, Unit> {
    public final WalletTransferViewModel viewModel;
    public final Function1<VirtualWalletAccountState, Unit> successCallback;

    public TransferSuccessCallback(WalletTransferViewModel viewModel, Function1<VirtualWalletAccountState, Unit> successCallback) {
        super(1);
        this.viewModel = viewModel;
        this.successCallback = successCallback;
    }

    @Override
    public Unit invoke(AccountsModel account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.viewModel.virtualWalletTransfer = this.viewModel.virtualWalletTransfer.toBuilder().setAccountsModel(account).build();
        this.successCallback.invoke(this.viewModel.virtualWalletTransfer);
        return Unit.INSTANCE;
    }
}
