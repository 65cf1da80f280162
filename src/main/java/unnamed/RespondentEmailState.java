/*
 * Adds two helpers to an AutoValue state. Both cast this to DatosEmailState, so any other subclass
 * fails with ClassCastException. withStep copies the state into a builder with a new step.
 * hasNoEmail reports whether the respondent lacks an email.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RespondentEmailState {

    public RespondentEmailState withStep(DatosEmailStep step) {
        DatosEmailState state = (DatosEmailState) this;
        DatosEmailState.Builder builder = new DatosEmailState.Builder(state);
        RespondentUser respondentUser = state.respondentUser;
        // These checks mirror AutoValue setters: a null respondentUser or step throws
        // NullPointerException naming the property. smType and adhesionForm are copied unchanged.
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        builder.respondentUser = respondentUser;
        if (step == null) {
            throw new NullPointerException("Null step");
        }
        builder.step = step;
        builder.smType = state.smType;
        builder.adhesionForm = state.adhesionForm;
        return builder.build();
    }

    public boolean hasNoEmail() {
        DatosEmailState state = (DatosEmailState) this;
        // When smType equals 12 the email is never read and the result is true; otherwise the
        // result is true only for a null or empty email.
        if (state.smType != 12) {
            RespondentUser user = state.respondentUser;
            if ((($AutoValue_RespondentUser) user).email != null
                    && !(($AutoValue_RespondentUser) user).email.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @AutoValue.Builder
    public abstract static class Builder {
         public abstract RespondentEmailState build();
    }
}
