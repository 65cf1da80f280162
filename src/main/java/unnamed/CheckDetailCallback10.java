/*
 * Receipt callback that reports to the view model's checkDetailResponse. On failure it posts an
 * error state with a message from MacroUtils; when the receipt is ready it posts a plain success
 * state and ignores the data.
 */
package unnamed;

public class CheckDetailCallback10 implements ReceiptCallback {

    public final CheckDetailViewModel4 presenter;

    public CheckDetailCallback10(CheckDetailViewModel4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(JsonObject throwable) {
        presenter.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(throwable)));
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        presenter.checkDetailResponse.setValue(ViewState.ofSuccess());
    }

}
