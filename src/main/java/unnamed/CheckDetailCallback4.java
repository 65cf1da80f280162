/*
 * Turns receipt callbacks into checkDetailResponse states: an error gives an error state with a
 * message taken from the JSON, and a ready receipt gives a plain success and drops its data.
 */
package unnamed;

public class CheckDetailCallback4 implements ReceiptCallback
{
    public final CheckDetailViewModel2 viewModel;

    public CheckDetailCallback4(CheckDetailViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(final JsonObject error)
    {
        viewModel.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
    }

    @Override
    public void onReceiptReady(final JsonObject data)
    {
        viewModel.checkDetailResponse.setValue(ViewState.ofSuccess());
    }
}
