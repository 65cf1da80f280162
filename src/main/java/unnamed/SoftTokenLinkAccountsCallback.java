/*
 * On receiving account data, parses the accounts, collects device details and sends a
 * VirtualWalletOnboardingRequest. The request carries the user's ids and both tokens from the
 * token held by SoftTokenLinkCallback. Its result goes through ErrorRoutingListener to
 * FallbackCallback. An error from the account lookup itself goes to the presenter's customer error
 * handling.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;

import java.util.ArrayList;

public class SoftTokenLinkAccountsCallback implements ReceiptCallback {
   public final SoftTokenLinkCallback tokenCallback;

   public SoftTokenLinkAccountsCallback(SoftTokenLinkCallback tokenCallback) {
      this.tokenCallback = tokenCallback;
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      // Installs a fresh WalletParser on the shared presenter before parsing, replacing any
      // handler set there earlier.
      this.tokenCallback.transferCallback.presenter.responseHandler = new WalletParser();
      ArrayList<AccountsModel> accounts = this.tokenCallback.transferCallback.presenter.responseHandler.parseAccounts(response);
      DeviceFingerprint fingerprint = AccountRequestFactory.Companion.collectDeviceInfo(this.tokenCallback.transferCallback.presenter.context, -34.617748D, -58.360553D);
      OtpPresenter presenter = this.tokenCallback.transferCallback.presenter;
      RespondentUser user = this.tokenCallback.transferCallback.user;
      Token token = this.tokenCallback.token;
      FallbackCallback fallbackCallback = new FallbackCallback(this);
      // The user must be the AutoValue implementation, because userId, idNumber and idType are
      // read straight from its fields.
      $AutoValue_RespondentUser autoUser = ($AutoValue_RespondentUser) user;
      MessageBuilder request = new VirtualWalletOnboardingRequest(autoUser.userId, token.refreshToken, token.accessToken, autoUser.idNumber, autoUser.idType, "ROL@VinculacionSoftToken", fingerprint, accounts);
      ErrorRoutingListener callback = new ErrorRoutingListener(presenter, fallbackCallback);
      BSRequestManager.sendRequestAsync(request.createRequest("MB"), callback);
   }

   @Override
   public void onError(JsonObject response) {
      this.tokenCallback.transferCallback.presenter.handleCustomerError(response, this.tokenCallback.transferCallback.navigator);
   }
}
