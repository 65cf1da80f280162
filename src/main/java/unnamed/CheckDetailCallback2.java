/*
 * Turns receipt results into ViewState values on CheckDetailViewModel2.checkDetailResponse. An
 * error becomes the message from MacroUtils.getErrorMessage, and a ready receipt becomes a plain
 * success.
 */
package unnamed;

public class CheckDetailCallback2 implements ReceiptCallback {

    public final CheckDetailViewModel2 viewModel;
    public CheckDetailCallback2(CheckDetailViewModel2 viewModel) {
        this.viewModel = viewModel;

    }
    @Override
    public void onError(JsonObject errorResponse) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(errorResponse)));
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());

    }
}
