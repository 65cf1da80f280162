/*
 * Handles the reply to a customer-operations request for a carousel view model. On success it
 * stores the customerOperations JSON, rebuilds the view model's saved state with product
 * quantities taken from that array, and sets the step to an operations-loaded result. On error it
 * rebuilds the saved state from an empty operations array and sets the step to an error result.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.model.ProductsQuantity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerOperationsCallback implements ReceiptCallback {


    public final CarrouselViewModel viewModel;

    public CustomerOperationsCallback(CarrouselViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onError(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        CarrouselViewModel carrouselViewModel = this.viewModel;
        GlobalPositionSavedState.GlobalPositionSavedStateBuilder builder = carrouselViewModel.savedState.toBuilder();
        JsonArray jsonArray = new JsonArray();
        builder.setProductsQuantity(ProductsQuantity.fromOperations(jsonArray));
        GlobalPositionSavedState state = builder.build();
        Intrinsics.checkNotNullExpressionValue(state, "savedState.toBuilder()\n \u2026                 .build()");
        carrouselViewModel.savedState = state;
        CMMError error = CMMError.fromJsonOrNull(jsonObject);
        // When the error JSON can't be parsed into an error, a fatal error tagged with the
        // operation name is used instead, so the step always receives an error.
        if (error == null) {
            error = CMMError.createFatal("massiveSelectCustomerOperationQuantity");
        }
        this.viewModel.actualStep.setValue(new CmmErrorResult(error));
    }


    @Override
    public void onReceiptReady(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // The raw array is persisted under this key before the in-memory state changes.
        JsonUtils.saveJson(jsonObject.get("customerOperations"), "us.customerOperations", ConfigManager3.getInstance().context);
        GlobalPositionSavedState.GlobalPositionSavedStateBuilder builder = this.viewModel.savedState.toBuilder();
        builder.setProductsQuantity(ProductsQuantity.fromOperations(jsonObject.getJsonArray("customerOperations")));
        GlobalPositionSavedState state = builder.build();
        Intrinsics.checkNotNullExpressionValue(state, "savedState.toBuilder()\n \u2026                 .build()");
        // The saved state is replaced before the step is set, so the new quantities are already in
        // place when the step changes.
        this.viewModel.savedState = state;
        this.viewModel.actualStep.setValue(new OperationsLoadedResult());
    }
}
