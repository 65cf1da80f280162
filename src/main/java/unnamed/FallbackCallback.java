/*
 * Attached to the wallet onboarding call, it does the same thing on success and on error: it calls
 * OtpPresenter.showModoOtp. The presenter, navigator and caller state come from
 * TransferTokenCallback, reached through SoftTokenLinkAccountsCallback and SoftTokenLinkCallback,
 * and the token comes from SoftTokenLinkCallback.
 */
package unnamed;

public class FallbackCallback implements ReceiptCallback {
   public final SoftTokenLinkAccountsCallback accountsCallback;

   public FallbackCallback(SoftTokenLinkAccountsCallback accountsCallback) {
      this.accountsCallback = accountsCallback;
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      OtpPresenter.showModoOtp(this.accountsCallback.tokenCallback.transferCallback.presenter, this.accountsCallback.tokenCallback.transferCallback.navigator, this.accountsCallback.tokenCallback.transferCallback.callerState, this.accountsCallback.tokenCallback.token);
   }

   @Override
   public void onError(JsonObject response) {
      OtpPresenter.showModoOtp(this.accountsCallback.tokenCallback.transferCallback.presenter, this.accountsCallback.tokenCallback.transferCallback.navigator, this.accountsCallback.tokenCallback.transferCallback.callerState, this.accountsCallback.tokenCallback.token);
   }
}
