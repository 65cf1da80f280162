/*
 * Receipt callback that reports an insurance status request to the view model. On success it
 * stores the request number and posts a success state; on error it extracts a message and posts an
 * error state.
 */
package unnamed;

public class InsuranceStatusCallback2 implements ReceiptCallback {
    public final InsuranceStatusViewModel viewModel;

    public InsuranceStatusCallback2(final InsuranceStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptReady(JsonObject response) {

        try {
            final String requestNumber = response.getObject("insurance").getString("requestNumber");
            viewModel.requestNumber = requestNumber;
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        viewModel.processInsuranceStatus.setValue(ViewState.ofSuccess());
    }

    @Override
    public void onError(final JsonObject errorResponse) {
        String errorMsg = MacroUtils.getErrorMessage(errorResponse);
        viewModel.processInsuranceStatus.setValue(ViewState.ofError(errorMsg));
    }
}
