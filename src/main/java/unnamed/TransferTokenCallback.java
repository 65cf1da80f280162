/*
 * On success, reads the wallet token from the response and requests an SMS token, handing this
 * object and the token to SoftTokenLinkCallback. On error, it retries through the customer flow
 * for OTP_TOKEN_ERROR and otherwise asks for an SMS token again. The fields hold the presenter,
 * user, screen state and navigation data that later steps read through this object.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.virtualWallet.common.Token;

public class TransferTokenCallback implements ReceiptCallback {
   public final OtpPresenter presenter;
   public final RespondentUser user;
   public final VerificationState.SixDigitInput callerState;
   public final TypePair navigator;
   public final SmsType loanType;
   public final boolean showCards;
   public final boolean ignoreLock;

   public TransferTokenCallback(OtpPresenter presenter, RespondentUser user, VerificationState.SixDigitInput callerState, TypePair navigator, SmsType loanType, boolean showCards, boolean ignoreLock) {
      this.presenter = presenter;
      this.user = user;
      this.callerState = callerState;
      this.navigator = navigator;
      this.loanType = loanType;
      this.showCards = showCards;
      this.ignoreLock = ignoreLock;
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      Token token = null;

      // A missing walletToken or field throws WrappedException2, which is only printed; token then
      // stays null and is still passed on.
      try {
         JsonObject walletToken = response.getJsonObject("walletToken");
         String accessToken = walletToken.getString("accessToken");
         String expiresIn = walletToken.getString("expiresIn");
         String refreshToken = walletToken.getString("refreshToken");
         String tokenType = walletToken.getString("tokenType");
         token = new Token(accessToken, refreshToken, expiresIn, tokenType, "");
      } catch (WrappedException2 error) {
         error.printStackTrace();
      }

      // SoftTokenLinkCallback receives this object and the token so that later steps can reach the
      // presenter, user and navigator.
      OtpPresenter.requestSmsToken(this.user, ((CodeVerificationState) this.callerState).inputNumber, true, new SoftTokenLinkCallback(this, token));
   }

   @Override
   public void onError(JsonObject response) {
      boolean cardsVisible;
      // Cards are hidden for personal loans and salary advances whatever showCards says; for
      // example, salaryAdvance with showCards true gives false.
      if (this.loanType != SmsType.personalLoans && this.loanType != SmsType.salaryAdvance) {
         cardsVisible = this.showCards;
      } else {
         cardsVisible = false;
      }

      String errorCode = MacroUtils.getErrorCmmCode(response);
      if (errorCode != null && "OTP_TOKEN_ERROR".equals(errorCode)) {
         OtpPresenter.retryWithCustomer(this.presenter, this.callerState, cardsVisible, this.user, this.loanType, this.ignoreLock, this.navigator);
      } else {
         // Any other error, including a response without a code, requests an SMS token again, with
         // false as the third argument and Boolean.TRUE last.
         this.presenter.requestTokenSms(this.user, ((CodeVerificationState) this.callerState).inputNumber, false, this.loanType, this.navigator, Boolean.TRUE);
      }

   }
}
