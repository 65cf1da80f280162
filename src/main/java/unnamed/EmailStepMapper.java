/*
 * Turns an email step state into a state plus an optional effect. A state not yet initializing is
 * moved to the Initializing step and paired with a GetSummaries operation built from its current
 * fields. A state already initializing passes through with no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Initializing;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmailStepMapper extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object o) {
        // The argument must be a DatosEmailState. Any other type fails this cast with
        // ClassCastException.
        RespondentEmailState model = (RespondentEmailState) o;
        DatosEmailState state = (DatosEmailState) model;
        StateWithEffect result;

        // This guard makes a repeat call during initialization return the state unchanged instead
        // of issuing a second GetSummaries.
        if (!(state.step instanceof DatosEmailStep.Initializing)) {
            RespondentUser respondentUser = state.respondentUser;
            boolean hasNoEmail = model.hasNoEmail();
            int smtype = state.smType;
            LoginType typeLogin = state.typeLogin;
            // The operation receives the step as it was before the switch to Initializing.
            DatosEmailStep step = state.step;
            boolean idResumen = state.idResumen;
            GetSummaries operation = new GetSummaries(respondentUser,
                    hasNoEmail,
                    smtype,
                    typeLogin,
                    step,
                    idResumen);

            AutoValue_DatosEmailStep_Initializing initializing = new AutoValue_DatosEmailStep_Initializing();
            result = new StateWithEffect<>(model.withStep(initializing),
                    operation);
        } else {
            result = new StateWithEffect<>(model);
        }
        return result;
    }
}
