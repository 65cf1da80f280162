package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.virtualWallet.common.Token;

/**
 * Second step. After the SMS token succeeds, it fetches ACCOUNT data for the user and passes
 * itself on so that SoftTokenLinkAccountsCallback can read the token.
 */
public class SoftTokenLinkCallback implements ReceiptCallback {
   public final TransferTokenCallback transferCallback;
   public final Token token;

   public SoftTokenLinkCallback(TransferTokenCallback transferCallback, Token token) {
      this.transferCallback = transferCallback;
      this.token = token;
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      OtpPresenter presenter = this.transferCallback.presenter;
      String userId = (($AutoValue_RespondentUser) this.transferCallback.user).userId;
      SoftTokenLinkAccountsCallback accountsCallback = new SoftTokenLinkAccountsCallback(this);
      new SelectCustomerRequest("ACCOUNT", userId, "ROL@TransferenciasTerceros").execute(new ErrorRoutingListener(presenter, accountsCallback));
   }

   @Override
   public void onError(JsonObject response) {
      // Failures stop the chain here and show the service error.
      this.transferCallback.presenter.handleCustomerError(response, this.transferCallback.navigator);
   }
}
