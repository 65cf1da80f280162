/*
 * Reports a receipt request's outcome to CheckDetailViewModel4 by setting checkDetailResponse to
 * an error state carrying the JSON's error message, or to a plain success state.
 */
package unnamed;

public class CheckDetailCallback9 implements ReceiptCallback {

    public final CheckDetailViewModel4 viewModel;

    public CheckDetailCallback9(CheckDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(jsonObject)));
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }
}
