/*
 * Reports a check-detail outcome by posting a success or error ViewState to the view model's
 * checkDetailResponse; the success payload is not read.
 */
package unnamed;

public class CheckDetailCallback6 implements ReceiptCallback {

    public final CheckDetailViewModel4 viewModel;

    public CheckDetailCallback6 (CheckDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptReady (JsonObject payload) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }

    @Override
    public void onError (JsonObject payload) {
        // The error text is taken from the payload.
        final String message = MacroUtils.getErrorMessage(payload);
        viewModel.checkDetailResponse.setValue(ViewState.ofError(message));
    }
}
