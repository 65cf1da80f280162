/*
 * Turns an email-entry state into a next state plus an optional submit effect. Only an
 * InsertHashCode step that is not already submitting produces an effect. Its values and those of
 * the surrounding DatosEmailState go into an EmailSubmitParams with verification state verifying,
 * and the step is rebuilt with submitting set and the input error reset to an empty message. Every
 * other case returns the state unchanged with no effect, so converting the returned state again
 * sends nothing a second time.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_InsertHashCode;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmailStepStateMapper extends Converter2<RespondentEmailState, EmailSubmitParams> {

    @Override
    @NonNull
    public StateWithEffect<RespondentEmailState, EmailSubmitParams> convert(RespondentEmailState state) {
        StateWithEffect<RespondentEmailState, EmailSubmitParams> withEffect = null;
        // The cast assumes every incoming state is a DatosEmailState; any other subtype throws
        // ClassCastException.
        DatosEmailState datosEmailState = (DatosEmailState) state;
        DatosEmailStep step = datosEmailState.step;
        if (step instanceof DatosEmailStep.InsertHashCode) {
            $AutoValue_DatosEmailStep_InsertHashCode insertHashCode = ($AutoValue_DatosEmailStep_InsertHashCode) step;
            // The step is already submitting, so the state is returned as is and no second submit
            // is issued.
            if (insertHashCode.submitting) {
                withEffect = new StateWithEffect<>(state);
            } else {
                RespondentUser respondentUser = datosEmailState.respondentUser;
                GetSummariesRes.Success getSummariesResSuccess = insertHashCode.summariesRes;
                String email = insertHashCode.email;
                boolean adherirResumen = insertHashCode.adherirResumen;
                boolean wasForATM = datosEmailState.wasForATM;
                int smType = datosEmailState.smType;
                VerificationState2 verificationState2 = VerificationState2.verifying;
                GetEnumRes.Success getEnumResSuccess = insertHashCode.enumRes;
                // The params are built from the step before it is rebuilt, so they carry the
                // values as entered, including rollback and the flag from state.hasNoEmail().
                EmailSubmitParams submitParams = new EmailSubmitParams(
                        respondentUser,
                        getSummariesResSuccess,
                        email,
                        adherirResumen,
                        wasForATM,
                        smType,
                        verificationState2,
                        getEnumResSuccess,
                        state.hasNoEmail(),
                        datosEmailState.typeLogin,
                        insertHashCode.rollback);
                // The builder starts as a copy of the current step, so only submitting and
                // inputError change.
                $AutoValue_DatosEmailStep_InsertHashCode.Builder builder =
                        new $AutoValue_DatosEmailStep_InsertHashCode.Builder(insertHashCode);
                builder.submitting = Boolean.TRUE;
                UIMessage inputError = UIMessage.FromLiteral.empty;
                if (inputError == null) {
                    throw new NullPointerException("Null inputError");
                }
                builder.inputError = inputError;
                DatosEmailStep.InsertHashCode newStep = builder.build();
                // withStep swaps in the submitting step, and the params travel with it as the
                // effect.
                withEffect = new StateWithEffect<>(state.withStep(newStep), submitParams);
            }
        } else {
            withEffect = new StateWithEffect<>(state);
        }
        return withEffect;
    }

}
