/*
 * Abstract value type whose builder sets a user, form data and an add-new-phone flag. Its instance
 * methods assume the concrete object is a SmsChallengeState and read that subclass's fields
 * (smType, user, typeLogin, adhesionSavedState) to answer flow questions or to copy itself with
 * new form data. On any other subclass the casts throw ClassCastException.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionSavedStateData;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueAccountState {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setUser(RespondentUser user);
        public abstract Builder setFormData(VerificationState formData);
        public abstract Builder setAddNewPhone(boolean addNewPhone);

        public abstract AutoValueAccountState build();
    }

    public boolean isAtmOperation() {
        SmsChallengeState state = (SmsChallengeState) this;
        // A null smType gives false. For adhesion, the saved state and its form are cast and
        // dereferenced, so a null adhesionSavedState throws NullPointerException. For login, a
        // null typeLogin gives false.
        return state.smType != null && (
                state.smType.equals(SmsType.adhesion) && (($AutoValue_AdhesionForm) (($AutoValue_AdhesionSavedStateData) state.adhesionSavedState).adhesionForm).wasForATM ||
                        state.smType.equals(SmsType.login) && state.typeLogin != null && state.typeLogin.equals(LoginType.ATM));
    }

    /**
     * True for the login, wallet and consolidada flows, or when the phone is not verified
     * outside the adhesion and the password or user recovery flows.
     */
    public boolean needsPhoneVerification() {
        SmsChallengeState state = (SmsChallengeState) this;
        // Short-circuiting means state.user is read only when smType is not login, wallet or
        // consolidada. For example, with smType null and an unverified phone the result is true,
        // while olvidoClave with an unverified phone gives false.
        return (state.smType != null &&
                (state.smType.equals(SmsType.login) || state.smType.equals(SmsType.wallet) || state.smType.equals(SmsType.consolidada))) ||
                (!(($AutoValue_RespondentUser) state.user).phoneVerified && (state.smType == null || (!state.smType.equals(SmsType.adhesion) && !state.smType.equals(SmsType.olvidoClave) && !state.smType.equals(SmsType.olvidoUser))));
    }

    /**
     * Keeps the user, smType, saved state, add-new-phone flag and login type, and replaces only the
     * form data.
     */
    public  AutoValueAccountState withFormData(VerificationState formData) {
        // The builder is created as a SmsChallengeStateBuilder so that the cast further down
        // succeeds.
        Builder builder = new SmsChallengeState.SmsChallengeStateBuilder();
        SmsChallengeState state = (SmsChallengeState) this;
        builder.setUser(state.user);
        builder.setFormData(formData);
        SmsChallengeState.SmsChallengeStateBuilder stateBuilder = (SmsChallengeState.SmsChallengeStateBuilder) builder;
        // smType, adhesionSavedState and typeLogin have no setters on the abstract Builder, so
        // they are assigned directly on the concrete builder before build().
        stateBuilder.smType = state.smType;
        stateBuilder.adhesionSavedState = state.adhesionSavedState;
        stateBuilder.setAddNewPhone(state.isAddNewPhone);
        stateBuilder.typeLogin = state.typeLogin;
        return stateBuilder.build();
    }
}
