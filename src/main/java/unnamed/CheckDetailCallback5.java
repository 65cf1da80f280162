/*
 * Turns a receipt callback into view-state updates on the detail view model: any response yields a
 * plain success state, and an error yields an error state that carries the message extracted from
 * the error object.
 */
package unnamed;

public class CheckDetailCallback5 implements ReceiptCallback {
    public final CheckDetailViewModel4 viewModel;

    public CheckDetailCallback5(CheckDetailViewModel4 viewModel2) {
        this.viewModel = viewModel2;
    }

    public void onReceiptReady(JsonObject response) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }

    public void onError(JsonObject errorObject) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(errorObject)));
    }
}
