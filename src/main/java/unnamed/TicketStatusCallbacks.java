/*
 * Turns receipt outcomes into ViewState updates on the view model's goToTicketsStatus, so that
 * observers see either success or an error message.
 */
package unnamed;

public class TicketStatusCallbacks implements ReceiptCallback {

    public final InsuranceViewModel viewModel;

    public TicketStatusCallbacks(InsuranceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptReady(JsonObject mapper) {
        viewModel.goToTicketsStatus.setValue(ViewState.ofSuccess());
    }

    @Override
    public void onError(JsonObject object) {
        // The message is extracted from the error object by MacroUtils.getErrorMessage.
        viewModel.goToTicketsStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(object)));
    }
}
