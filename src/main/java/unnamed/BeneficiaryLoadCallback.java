/*
 * Fills the IdentificationViewModel from a receipt response and reports progress through
 * statusToken. Errors become an error state whose text comes from MacroUtils.getErrorMessage. On
 * success the beneficiary is used only when BanelcoSessionHelper.isSoftTokenMobile() holds;
 * otherwise the state is an error with the text "token". The customer passed in supplies the
 * identification type copied onto the beneficiary.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Customer;

//Recibe el beneficiario
public class BeneficiaryLoadCallback implements ReceiptCallback {

  public final IdentificationViewModel viewModel;
  public final Customer customer;

  public BeneficiaryLoadCallback(
      IdentificationViewModel viewModel,
      Customer customer) {
    this.viewModel = viewModel;
    this.customer = customer;
  }

  @Override
  public void onError(final JsonObject error) {
    viewModel.statusToken.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
  }

  @Override
  public void onReceiptReady(final JsonObject responseWithAttribs) {
    if (BanelcoSessionHelper.isSoftTokenMobile()) {
      Beneficiary beneficiary = new Beneficiary(responseWithAttribs.optJsonObject("beneficiary"));
      // A new LiveData object replaces the old one, so observers still attached to the previous
      // object are not told about this beneficiary.
      viewModel.beneficiaryMutableLiveData = new MutableLiveData<>(beneficiary);
      viewModel.nameInput = viewModel.beneficiaryMutableLiveData.getValue().name;
      viewModel.beneficiaryMutableLiveData.getValue().identificationType = customer.identificationType;
      // Success is published only after the name and identification type are set, so anyone
      // reacting to it reads a filled beneficiary.
      viewModel.statusToken.setValue(ViewState.ofSuccess());
    } else {
      viewModel.statusToken.setValue(ViewState.ofError("token"));
    }

  }
}
