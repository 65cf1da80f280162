/*
 * Receipt callback that reports an outcome to the view model's checkDetailResponse. A ready
 * receipt sets a success state, and an error sets an error state carrying the message that
 * MacroUtils extracts from the error JSON.
 */
package unnamed;

public class CheckDetailCallback implements ReceiptCallback {
    public final CheckDetailViewModel2 presenter;

    public CheckDetailCallback(CheckDetailViewModel2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiptReady(JsonObject message) {
        presenter.checkDetailResponse.setValue(ViewState.ofSuccess());
    }

    @Override
    public void onError(JsonObject error) {
        presenter.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
    }
}
