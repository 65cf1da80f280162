/*
 * Handles the reply to a loan token request in the OTP flow. On error it either retries with the
 * customer or requests a new token SMS, and on success it builds a wallet Token and moves the
 * presenter on to the OTP screen.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.virtualWallet.common.Token;

public class LoanTokenCallback implements ReceiptCallback {

    public final OtpPresenter presenter;
    public final TypePair flowContext;
    public final boolean retryOnError;
    public final VerificationState.SixDigitInput inputSource;
    public final SmsType loanType;
    public final boolean skipValidation;
    public final RespondentUser respondent;

    /**
     * The includeParams argument is stored as skipValidation and retry as retryOnError.
     */
    public LoanTokenCallback(
            final OtpPresenter presenter,
            final TypePair flow,
            final VerificationState.SixDigitInput smsSource,
            final SmsType smsType,
            final boolean includeParams,
            final RespondentUser respondent,
            final boolean retry) {
        this.presenter = presenter;
        this.flowContext = flow;
        this.inputSource = smsSource;
        this.loanType = smsType;
        this.skipValidation = includeParams;
        this.respondent = respondent;
        this.retryOnError = retry;
    }

    @Override
    public void onError(JsonObject errorJson) {

        // For personalLoans and salaryAdvance this is always false; for every other SMS type it is
        // the stored skipValidation value.
        boolean includeParams = SmsType.personalLoans != this.loanType && SmsType.salaryAdvance != this.loanType ? skipValidation : false;

        String error_code = MacroUtils.getErrorCmmCode(errorJson);
        // Only this exact code retries with the customer; any other error, including one without a
        // code, sends a new token SMS.
        if (error_code != null && "OTP_TOKEN_ERROR".equals(error_code)) {
            OtpPresenter.retryWithCustomer(
                this.presenter,
                this.inputSource,
                includeParams,
                this.respondent,
                loanType,
                retryOnError,
                flowContext
            );
        } else {

            // inputSource must be a CodeVerificationState, whose inputNumber is the phone number
            // the token goes to.
            final String inputNumber = ((CodeVerificationState) this.inputSource).inputNumber;

            // The new SMS request passes false and true as its two flags and keeps the same
            // respondent, loan type and flow.
            presenter.requestTokenSms(
                this.respondent,
                inputNumber,
                false,
                this.loanType,
                this.flowContext,
                true
            );
        }
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject){

        // Stays null if any walletToken field is missing, and the OTP screen is still shown with a
        // null token.
        Token token = null;
        try {

            JsonObject wallet_token = jsonObject.getJsonObject("walletToken");
            String accessToken = wallet_token.getString("accessToken");
            String expiresIn = wallet_token.getString("expiresIn");
            String refreshToken = wallet_token.getString("refreshToken");
            String tokenType = wallet_token.getString("tokenType");

            // The constructor takes the refresh token before expiresIn, which differs from the
            // order the fields are read, and an empty last argument.
            token = new Token(accessToken, refreshToken, expiresIn, tokenType, "");

        } catch (WrappedException2 e) {
            e.printStackTrace();
        }

        OtpPresenter.showModoOtp(presenter, flowContext, inputSource, token);
    }
}
