/*
 * Fills the insurance purchase view model with province codes from a response and publishes a view
 * state. An error publishes the message taken from the response. Each array element's
 * "provinceCode" object becomes one ProvinceCode, appended to the existing list without clearing
 * it, and success is published once all of them are added.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ProvinceCode;

public class ProvinceCodesCallback implements ReceiptCallback {
    public final InsurancePurchaseViewModel viewModel;

    public ProvinceCodesCallback(InsurancePurchaseViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onError(JsonObject response) {
        this.viewModel.getProvincesStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(response)));
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        JsonArray provinceCodes;
        // If reading the array fails, no codes are added and the error is reported to the view.
        try {
            provinceCodes = response.getJsonArray("provinceCodes");
        } catch (WrappedException2 e) {
            e.printStackTrace();
            onError(response);
            return;
        }
        for (int i = 0; i < provinceCodes.length(); i++) {
            this.viewModel.provinceCodes.add(new ProvinceCode(provinceCodes.getJsonObject(i).optJsonObject("provinceCode")));
        }
        this.viewModel.getProvincesStatus.setValue(ViewState.ofSuccess());
    }
}
