package unnamed;

/**
 * Receives the soft-token credentials of a send-money flow and signs the transfer with them. The
 * transfer's core reference number becomes its alias in the view model; the listener then gets
 * true, or the error of either step.
 */
public class TokenRequestCallback2 implements ResponseCallback<SoftTokenSchema> {
    public final SendMoneyViewModel viewModel;
    public final ResponseCallback listener;

    public TokenRequestCallback2(SendMoneyViewModel viewModel, ResponseCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(SoftTokenSchema credentials) {
        viewModel.mRepository.createTransfer(viewModel.userContext, viewModel.virtualWalletTransfer, credentials, true,
                new ResponseCallback<ValueTypeBase>() {
                    @Override
                    public void onSuccess(ValueTypeBase result) {
                        VirtualWalletAccountState.Builder builder = viewModel.virtualWalletTransfer.toBuilder();
                        builder.setAlias(((AutoValue_SendMoneyResult) result).coreReferenceNumber);
                        viewModel.virtualWalletTransfer = builder.build();
                        listener.onSuccess(true);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        listener.onError(error);
                    }
                });
    }

    @Override
    public void onError(ServiceError error) {
        listener.onError(error);
    }
}
