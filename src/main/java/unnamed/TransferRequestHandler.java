/*
 * Takes a wallet transfer, copies four of its fields into the view model's current transfer state,
 * then asks the repository to update the selected account with the target account's number. The
 * merged state is stored before the request is sent, so readers see it before the request ends.
 * Success goes through TransferSuccessCallback with the view model and success callback, and
 * errors go through ErrorForwardingLambda wrapping the error callback.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.UserContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferRequestHandler extends Lambda implements Function1 {
    public final Function1<ServiceError, Unit> errorCallback;
    public final Function1<VirtualWalletAccountState, Unit> successCallback;
    public final WalletTransferViewModel viewModel;

    @Override
    public Object invoke(Object walletTransfer) {
        // walletTransfer must be a non-null VirtualWalletTransfer, or the check or the cast throws.
        VirtualWalletAccountState initialSubtype = (VirtualWalletAccountState) walletTransfer;
        Intrinsics.checkNotNullParameter(initialSubtype, "initialWalletTransfer");
        // Starting from toBuilder keeps every field that the four setters do not touch.
        VirtualWalletAccountState.Builder subtypeBuilder = this.viewModel.virtualWalletTransfer.toBuilder();
        VirtualWalletTransfer subtypeInstance = (VirtualWalletTransfer) initialSubtype;
        // Setter names do not match the source fields: targetData goes to settings, generationDate
        // to number, sTransferId to description and transferStatus to title.
        subtypeBuilder.setSettings(subtypeInstance.targetData);
        subtypeBuilder.setNumber(subtypeInstance.generationDate);
        subtypeBuilder.setDescription(subtypeInstance.sTransferId);
        subtypeBuilder.setTitle(subtypeInstance.transferStatus);
        this.viewModel.virtualWalletTransfer = subtypeBuilder.build();
        VirtualWalletApi repository = this.viewModel.repository;
        UserContext context = this.viewModel.userData;
        AccountsModel account = this.viewModel.selectedAccount;
        // A selected account is required; checkNotNull throws before any request is sent, although
        // the merged transfer state has already been stored.
        Intrinsics.checkNotNull(account);
        // targetData must be a TargetData. A null bukNumber is sent as "".
        String targetBukNumber = ((TargetData) subtypeInstance.targetData).account.bukNumber;
        if (targetBukNumber == null) {
            targetBukNumber = "";
        }
        repository.updateAccount(context, account, targetBukNumber, new TransferSuccessCallback(this.viewModel, this.successCallback), new ErrorForwardingLambda(this.errorCallback));
        return Unit.INSTANCE;
    }

    /**
     * The unchecked casts only narrow the wildcard types; the same callback objects are stored.
     */
    @SuppressWarnings("unchecked")
    public TransferRequestHandler(WalletTransferViewModel viewModel, Function1<? super VirtualWalletAccountState, Unit> successCallback, Function1<? super ServiceError, Unit> errorCallback) {
        super(1);
        this.viewModel = viewModel;
        this.successCallback = (Function1<VirtualWalletAccountState, Unit>) successCallback;
        this.errorCallback = (Function1<ServiceError, Unit>) errorCallback;
    }
}
