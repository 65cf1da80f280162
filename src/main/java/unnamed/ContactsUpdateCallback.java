package unnamed;

/**
 * After a valid code, the verified phone is written to the customer's contacts. Once stored, the
 * challenge ends with a TokenResult tagged "OTP_TRADICIONAL", as when no contact update is needed;
 * a failed update is reported like any customer error.
 */
public class ContactsUpdateCallback implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final TypePair typePair;
    public final VerificationState.FourDigitInput step;

    public ContactsUpdateCallback(OtpPresenter presenter, TypePair typePair, VerificationState.FourDigitInput step) {
        this.presenter = presenter;
        this.typePair = typePair;
        this.step = step;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        Code code = (Code) step;
        VerificationState.TokenResult tokenResult = VerificationState.TokenResult.forToken(code.inputNumber,
                code.envios, step, "OTP_TRADICIONAL", null);
        ((EventDispatcher) typePair).dispatch(new UpdateEvent(tokenResult));
    }

    @Override
    public void onError(JsonObject response) {
        presenter.handleCustomerError(response, typePair);
    }
}
