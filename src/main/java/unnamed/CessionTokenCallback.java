/*
 * Turns the reply of a cession token lookup into a ViewState on the view model's statusToken. A
 * failed call posts an error carrying the raw response text. If generic.wasFinded is not "true",
 * it posts the code "imf". If the session is not soft-token mobile, it posts "token". Otherwise it
 * posts success.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Cession;

public class CessionTokenCallback implements ReceiptCallback {
    public final CheckDetailViewModel5 viewModel;
    public final Cession cession;

    public CessionTokenCallback(CheckDetailViewModel5 viewModel, Cession cession) {
        this.viewModel = viewModel;
        this.cession = cession;
    }

    @Override
    public void onError(JsonObject response) {
        viewModel.statusToken.setValue(ViewState.ofError(response.toString()));
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // A missing flag defaults to the empty string, which counts as not found.
        String wasFound = response.getJsonObject("generic").optString("wasFinded", "");
        if ("true".equals(wasFound)) {
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                // The beneficiary is replaced before statusToken changes, so observers of the
                // success state read the new beneficiary, with its identificationType copied from
                // the held cession.
                viewModel.beneficiaryMutableLiveData = new MutableLiveData<Beneficiary>(new Beneficiary(response.getJsonObject("checkDetail").getJsonObject("cession").getJsonObject("beneficiary")));
                viewModel.beneficiaryMutableLiveData.getValue().identificationType = cession.beneficiary.identificationType;
                viewModel.statusToken.setValue(ViewState.ofSuccess());
            } else {
                viewModel.statusToken.setValue(ViewState.ofError("token"));
            }
        } else {
            viewModel.statusToken.setValue(ViewState.ofError("imf"));
        }
    }
}
