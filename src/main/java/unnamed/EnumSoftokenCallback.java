/*
 * Second step of a security-token flow. When the enum response parses as GetEnumRes.Success, it
 * builds a SecurityTokenAnalyzeRequest from the stored request id, transaction config, channel,
 * device id and ticket, and sends it asynchronously. The result of that request reaches the
 * original callback through EnumSoftokenCallbackDelegate. Errors and any other parse result go
 * straight to the original callback with the response unchanged.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;

public final class EnumSoftokenCallback implements ReceiptCallback {
   public final ReceiptCallback callback;
   public final String channel;
   public final MaskedTransaction config;
   public final String deviceId;
   public final String requestId;
   public final String ticket;

   public EnumSoftokenCallback(String requestId, MaskedTransaction config, String channel, String deviceId, String ticket, ReceiptCallback callback) {
      this.requestId = requestId;
      this.config = config;
      this.channel = channel;
      this.deviceId = deviceId;
      this.ticket = ticket;
      this.callback = callback;
   }

   @Override
   public void onError(@NotNull JsonObject response) {
      this.callback.onError(response);
   }

   @Override
   public void onReceiptReady(@NotNull JsonObject response) {
      GetEnumRes result = GetEnumRes.parse(response);
      if (result instanceof GetEnumRes.Success) {
         // The enum description found under "MOBILE_ACT_SOFTOKEN" goes into the request args, and
         // the transaction data is built from the request id and config with the flag false and a
         // null argument.
         MessageBuilder request = new SecurityTokenAnalyzeRequest(this.requestId, null, SecurityRequestArgs.Companion.create(EnableSuiteManager.Companion.buildTransactionData(this.requestId, false, null, this.config), null, EnableSuiteManager.Companion.getEnumDescription((GetEnumRes.Success) result, "MOBILE_ACT_SOFTOKEN"), this.channel, this.deviceId), this.ticket);
         EnumSoftokenCallbackDelegate delegate = new EnumSoftokenCallbackDelegate(this.requestId, this.callback);
         BSRequestManager.sendRequestAsync(request.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), delegate);
      } else {
         this.callback.onError(response);
      }
   }
}
