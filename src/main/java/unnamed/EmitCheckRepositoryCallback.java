package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.AutoValue_EmitCheckParams;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

/**
 * When the beneficiary lookup succeeds, asks the soft token of the session's user and hands the
 * complete EmitCheckParams to callback. Errors of either step go straight to callback.
 */
public class EmitCheckRepositoryCallback implements ResultCallback2<Beneficiary> {
    public final SoftTokenValidatorHolder.SoftTokenValidatorImpl repository;
    public final EmitCheckFormData formData;
    public final ResultCallback2 callback;

    public EmitCheckRepositoryCallback(SoftTokenValidatorHolder.SoftTokenValidatorImpl repository, EmitCheckFormData formData, ResultCallback2 callback) {
        this.repository = repository;
        this.formData = formData;
        this.callback = callback;
    }

    @Override
    public void onError(CMMError error) {
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(final Beneficiary beneficiary) {
        final $AutoValue_UserSession session = ($AutoValue_UserSession) this.repository.session;
        this.repository.softTokenValidator.requestSecurityHeader(session.idType, session.idNumber, session.userId,
                new ResultCallback2() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Object token) {
                        String customerName = CommonHelpers.concatThreeStrings(session.firstName, " ", session.lastName);
                        callback.onSuccess(new AutoValue_EmitCheckParams(formData, beneficiary, session.idNumber,
                                customerName, (String) token));
                    }

                    @Override
                    public void onError(CMMError error) {
                        callback.onError(error);
                    }
                });
    }
}
