/*
 * Error callback for a wallet transfer that treats one error code specially. For
 * SOFT_TOKEN_KEY_AUTH_FAILED it asks the view model's repository to cancel virtualWalletTransfer.
 * It hands the repository a SoftTokenRetryAction and an ActionInvoker, both built from the same
 * onError and error. Every other error goes straight to onError, and each call returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferErrorHandler extends Lambda implements Function1 {

    public final Function1<ServiceError, Unit> onError;
    public final WalletTransferViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        ServiceError error = (ServiceError) p1;
        // areEqual accepts a null errorCode, which then takes the plain onError path.
        if (Intrinsics.areEqual(error.errorCode, "SOFT_TOKEN_KEY_AUTH_FAILED")) {
            WalletTransferViewModel viewModel = this.viewModel;
            SoftTokenRetryAction retryAction = new SoftTokenRetryAction(onError, error);
            ActionInvoker invoker = new ActionInvoker(onError, error);
            VirtualWalletApi repository = viewModel.repository;
            VirtualWalletAccountState virtualWalletTransfer = viewModel.virtualWalletTransfer;
            repository.cancelTransfer(virtualWalletTransfer, retryAction, invoker);
        } else {
            onError.invoke(error);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public TransferErrorHandler(WalletTransferViewModel viewModel, Function1<? super ServiceError, Unit> onError) {
        super(1);
        this.viewModel = viewModel;
        this.onError = (Function1<ServiceError, Unit>) onError;
    }


}
