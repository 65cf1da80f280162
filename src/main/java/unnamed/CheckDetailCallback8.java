/*
 * Receipt callback that turns the outcome of a receipt request into a view state on the view
 * model's checkDetailResponse: error text on failure, a plain success when the receipt is ready.
 */
package unnamed;

public class CheckDetailCallback8 implements ReceiptCallback {

    public final CheckDetailViewModel4 viewModel;

    public CheckDetailCallback8(CheckDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(JsonObject response) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(response)));
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The response body is not read on success; only the fact that the receipt is ready is
        // passed on.
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }
}
