/*
 * Turns receipt callbacks into view-model state. An error response sets checkDetailResponse to an
 * error state with the message MacroUtils extracts, and a ready receipt sets a plain success
 * state.
 */
package unnamed;

public class CheckDetailCallback3 implements ReceiptCallback {
    public final CheckDetailViewModel4 viewModel;

    public CheckDetailCallback3(CheckDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(JsonObject response) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(response)));
    }

    @Override
    public void onReceiptReady(JsonObject reg) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }
}
