/*
 * Wraps a callback so that the suite session keyed by requestId is updated before a result is
 * passed on. An error clears that session, a receipt saves the session from the response, and only
 * then is the wrapped callback called.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EnumSoftokenCallbackDelegate implements ReceiptCallback {
   public final String requestId;
   public final ReceiptCallback callback;

   public EnumSoftokenCallbackDelegate(String requestId, ReceiptCallback callback) {
      this.requestId = requestId;
      this.callback = callback;
   }

   @Override
   public void onError(@NotNull JsonObject response) {
      EnableSuiteManager.Companion.clearSuiteSession(this.requestId);
      this.callback.onError(response);
   }

   @Override
   public void onReceiptReady(@NotNull JsonObject response) {
      EnableSuiteManager.Companion.saveSessionFromResponse(response, this.requestId, true);
      this.callback.onReceiptReady(response);
   }
}
