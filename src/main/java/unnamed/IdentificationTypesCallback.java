package unnamed;

/**
 * Stores the identification types of the enum set reply on the view model, then reports the
 * outcome on getIdentificationTypes.
 */
public class IdentificationTypesCallback implements ReceiptCallback {

    public final IdentificationViewModel viewModel;

    public IdentificationTypesCallback(IdentificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(JsonObject error) {
        viewModel.getIdentificationTypes.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The list is stored before success is posted, so the observer finds it filled.
        viewModel.identificationTypeArrayList = IdentificationViewModel.parseIdentificationTypes(response.optArray("enums"));
        viewModel.getIdentificationTypes.setValue(ViewState.ofSuccess());
    }
}
