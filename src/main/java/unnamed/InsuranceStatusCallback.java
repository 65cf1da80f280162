/*
 * Receives the outcome of a receipt request and reports it to the insurance view model. On success
 * it stores the parsed insurances and then signals success; on error it posts the extracted error
 * message.
 */
package unnamed;

public class InsuranceStatusCallback
        implements ReceiptCallback {

    public final InsuranceViewModel viewModel;

    public InsuranceStatusCallback(final InsuranceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        // Assigned before setValue, so anything the success state triggers already sees the new
        // list.
        viewModel.insurances = AppUtils3.parseInsurances(receipt);
        viewModel.goToInsuranceStatus.setValue(ViewState.ofSuccess());
    }

    @Override
    public void onError(final JsonObject errorData) {
        viewModel.goToInsuranceStatus.setValue(
                ViewState.ofError(MacroUtils.getErrorMessage(errorData)));
    }
}
