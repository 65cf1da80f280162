/*
 * Last stage of collecting the emission parameters. The form data and beneficiary are captured at
 * construction. When the soft-token request succeeds, onSuccess combines them with the session
 * user's id number and full name and the token, and hands the result to callback. An error is
 * passed on unchanged.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.AutoValue_EmitCheckParams;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

/**
 * The soft-token step of the check emission: with the token of the session's user, hands the
 * complete EmitCheckParams (form, beneficiary, issuer and token) to callback; an error goes
 * straight to callback.
 */
public class EmitCheckSoftTokenCallback implements ResultCallback2 {
    public final SoftTokenValidatorHolder.SoftTokenValidatorImpl presenter;
    public final ChainedCallback callback;
    public final EmitCheckFormData formData;
    public final Beneficiary beneficiary;

    public EmitCheckSoftTokenCallback(SoftTokenValidatorHolder.SoftTokenValidatorImpl presenter, ChainedCallback callback,
                                      EmitCheckFormData formData, Beneficiary beneficiary) {
        this.presenter = presenter;
        this.callback = callback;
        this.formData = formData;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onError(CMMError error) {
        this.callback.onError(error);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object token) {
        // Reads the session from presenter at the moment of success, not at construction. The name
        // is first and last name joined by one space, so "Ana" and "Diaz" give "Ana Diaz".
        $AutoValue_UserSession session = ($AutoValue_UserSession) this.presenter.session;
        String customerName = CommonHelpers.concatThreeStrings(session.firstName, " ", session.lastName);
        // The token is cast to String here, so a token of any other type throws ClassCastException
        // instead of reaching callback.
        this.callback.onSuccess(new AutoValue_EmitCheckParams(this.formData, this.beneficiary, session.idNumber,
                customerName, (String) token));
    }
}
