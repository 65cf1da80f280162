package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.communication.services.common.values.UserSession;

/**
 * Continues a loan token SMS once the soft-token security header is known: the header is built
 * for the session and the SMS goes out through verifySecurityHeader, answering to
 * OperationCallback2. Without a header the error is shown on the challenge.
 */
public class Owner implements ResultCallback2<Object> {
    public final OtpPresenter presenter;
    public final RespondentUser respondentUser;
    public final String number;
    public final EnumDescriptor.Described enumRes;
    public final UserSession session;
    public final SmsType smsType;
    public final TypePair typePair;
    public final Boolean isErrorCodeModo;

    public Owner(OtpPresenter presenter, RespondentUser respondentUser, String number, EnumDescriptor.Described enumRes,
                 UserSession session, SmsType smsType, TypePair typePair, Boolean isErrorCodeModo) {
        this.presenter = presenter;
        this.respondentUser = respondentUser;
        this.number = number;
        this.enumRes = enumRes;
        this.session = session;
        this.smsType = smsType;
        this.typePair = typePair;
        this.isErrorCodeModo = isErrorCodeModo;
    }

    @Override
    public void onSuccess(Object token) {
        OtpPresenter.verifySecurityHeader(respondentUser, number, enumRes, session.buildSoftTokenHeader((String) token),
                StatusTexts.getStatusMessage(smsType, presenter.context),
                new OperationCallback2(presenter, typePair, enumRes, number, smsType, isErrorCodeModo));
    }

    @Override
    public void onError(CMMError error) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.emitError(error, typePair);
    }
}
