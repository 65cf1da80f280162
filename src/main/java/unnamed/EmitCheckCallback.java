/*
 * Continues a check emission after a beneficiary lookup. Errors go straight to the chained
 * callback. A successful beneficiary starts a soft token security-header request for the session's
 * user, and that request's callback carries the presenter, the chained callback, the form data and
 * the beneficiary to the next step.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

public class EmitCheckCallback implements ResultCallback2 {
    public final SoftTokenValidatorHolder.SoftTokenValidatorImpl ownerPresenter;
    public final ChainedCallback callback;
    public final EmitCheckFormData formData;

    public EmitCheckCallback(SoftTokenValidatorHolder.SoftTokenValidatorImpl ownerPresenter, EmitCheckFormData formData, ChainedCallback callback) {
        this.ownerPresenter = ownerPresenter;
        this.formData = formData;
        this.callback = callback;
    }

    @Override
    public void onError(CMMError error) {
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(Object onSuccess) {
        // The success value must be a Beneficiary; any other type throws ClassCastException.
        Beneficiary beneficiary = (Beneficiary)onSuccess;

        SecurityHeaderClient softTokenValidator = this.ownerPresenter.softTokenValidator;
        UserSession session = this.ownerPresenter.session;
        EmitCheckSoftTokenCallback validationCallback = new EmitCheckSoftTokenCallback(this.ownerPresenter, this.callback, this.formData, beneficiary);
        // Validate the soft token for the session's user before emitting the check
        $AutoValue_UserSession sessionValues = ($AutoValue_UserSession) session;
        // The session must be the $AutoValue_UserSession type so its identity fields can be read;
        // another UserSession implementation would fail the cast above.
        String idType = sessionValues.idType;
        String idNumber = sessionValues.idNumber;
        String userId = sessionValues.userId;
        softTokenValidator.requestSecurityHeader(idType, idNumber, userId, validationCallback);
    }
}
