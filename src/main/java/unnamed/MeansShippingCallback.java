/*
 * Fills the insurance purchase view model's meansShippings list from a receipt and reports success
 * or an error through getMeansShippingsStatus.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.MeansShipping;

public class MeansShippingCallback implements ReceiptCallback {

    public final InsurancePurchaseViewModel source;

    public MeansShippingCallback(InsurancePurchaseViewModel source) {
        this.source = source;
    }

    @Override
    public void onError(JsonObject data) {
        source.getMeansShippingsStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(data)));
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        final InsurancePurchaseViewModel viewModel = source;

        // Starts with an empty array, so if reading meansShippings throws, the loop runs zero
        // times and success is still reported.
        JsonArray jsonArray = new JsonArray();
        try {
            jsonArray = data.getJsonArray("meansShippings");
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each item's nested meansShipping object is appended, adding to whatever the list
            // already holds rather than replacing it.
            viewModel.meansShippings.add(new MeansShipping(jsonArray.getJsonObject(i).optJsonObject("meansShipping")));
        }

        source.getMeansShippingsStatus.setValue(ViewState.ofSuccess());
    }
}
