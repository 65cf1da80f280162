package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class CheckStatusCallback implements TokenManager.TokenCallback
{
  public final CheckDetail detail;
  public final String checkId;
  public final IdentificationViewModel screen;

  public CheckStatusCallback(IdentificationViewModel screen, CheckDetail detail, String checkId)
  {
    this.screen = screen;
    this.detail = detail;
    this.checkId = checkId;
  }

  @Override
  public void onSuccess(Object token)
  {
    // The header and request are built inside the token success path, so nothing is sent when the
    // token step fails.
    SecurityHeader header = BanelcoSessionHelper.buildSecurityHeader("RF-73-10");
    MessageBuilder messageBuilder = new CheckDetailCessionRequest(detail, header, checkId);
    ReceiptCallback callback = new ReceiptCallback()
    {
      @Override
      public void onReceiptReady(JsonObject response)
      {
        screen.statusFinish.setValue(ViewState.ofSuccess());
      }

      @Override
      public void onError(JsonObject response)
      {
        // The error text comes from MacroUtils.getErrorMessage applied to the response.
        screen.statusFinish.setValue(ViewState.ofError(MacroUtils.getErrorMessage(response)));
      }
    };
    BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node57z@net.technisys.RF.73.10@PR.58@DB-MB-BI"), callback);
  }

  @Override
  public void onError(Object error)
  {
    screen.statusFinish.setValue(ViewState.ofError(error.toString()));
  }
}
