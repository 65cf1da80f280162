/*
 * Turns receipt outcomes into presenter actions: an error closes the shared progress dialog and
 * goes to the presenter's customer-error handling.
 */
package unnamed;

public class ErrorResponseCallback implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final TypePair callback;

    public ErrorResponseCallback(OtpPresenter presenter, TypePair callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject errorResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.handleCustomerError(errorResponse, callback);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Installs a fresh WalletParser as the presenter's handler, parses the receipt with it,
        // and emits its long description as an ErrorMessage update; callback must be an EventSink.
        presenter.responseHandler = new WalletParser();
        TermsAndConditions2 error = presenter.responseHandler.parseBsEnum(receipt);
        ((EventSink) callback).emit(new UpdateEvent(new ErrorMessage(error.longDescription)));
    }


}
