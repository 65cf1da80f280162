package unnamed;

import androidx.lifecycle.MutableLiveData;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Turns the beneficiary verification reply into a value on viewModel.statusToken.
 */
public class VerifyCustomerCallback implements ReceiptCallback {

    public final CheckDetailViewModel5 viewModel;
    public final Customer customer;

    public VerifyCustomerCallback(CheckDetailViewModel5 viewModel, Customer customer) {
        this.viewModel = viewModel;
        this.customer = customer;
    }

    @Override
    public void onError(JsonObject error) {
        viewModel.statusToken.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Without a mobile soft token the response is ignored and the view gets the "token" error.
        if (BanelcoSessionHelper.isSoftTokenMobile()) {
            Beneficiary beneficiary = new Beneficiary(response.optJsonObject("beneficiary"));
            // The identification type comes from the customer passed in, not from the response.
            beneficiary.identificationType = customer.identificationType;
            viewModel.beneficiaryMutableLiveData = new MutableLiveData<>(beneficiary);
            viewModel.statusToken.setValue(ViewState.ofSuccess());
        } else {
            viewModel.statusToken.setValue(ViewState.ofError("token"));
        }
    }
}
