/*
 * Reacts to the result of a token request. On failure it posts an error to viewModel.statusFinish.
 * On success it builds a check-detail endorsement request from a fresh security header, the stored
 * check and the reference, and sends it asynchronously. The reply later posts either success or
 * the server's error message to the same statusFinish.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class CancelRequestCallback implements TokenManager.TokenCallback {

  public final CheckDetailViewModel5 viewModel;
  public final CheckDetail checkDetail;
  public final String reference;

  public CancelRequestCallback(CheckDetailViewModel5 viewModel, CheckDetail checkDetail, String reference) {
    this.viewModel = viewModel;
    this.checkDetail = checkDetail;
    this.reference = reference;
  }

  @Override
  public void onError(Object message) {

    // toString is called on message, so a null message throws instead of posting an error state.
    viewModel.statusFinish.setValue(ViewState.ofError(message.toString()));
  }

  @Override
  public void onSuccess(Object token) {
    SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader("RF-73-02");

    MessageBuilder request = new CheckDetailEndorsementRequest(checkDetail, securityHeader, reference);

    ReceiptCallback callback = new ReceiptCallback() {
      @Override
      public void onError(final JsonObject error) {
        viewModel.statusFinish.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
      }

      @Override
      public void onReceiptReady(JsonObject responseBody) {

        viewModel.statusFinish.setValue(ViewState.ofSuccess());
      }
    };

    String src = "node57z@net.technisys.RF.73.02@PR.58@DB-MB-BI";

    ApiRequest message = request.buildMessage(src);

    BSRequestManager
              .sendRequestAsync(message, callback);
  }
}
