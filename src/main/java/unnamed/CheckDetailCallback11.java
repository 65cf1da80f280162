/*
 * Maps a receipt result onto the view model's checkDetailResponse LiveData: an error becomes an
 * error state carrying its extracted message, and a ready receipt becomes an empty success state.
 */
package unnamed;

public class CheckDetailCallback11 implements ReceiptCallback {
    public final CheckDetailViewModel4   viewModel;

    public CheckDetailCallback11(CheckDetailViewModel4  viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onError(JsonObject error) {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }
}
