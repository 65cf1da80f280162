/*
 * Immutable value holding one email step's state: the respondent user, the step, an int type, an
 * optional adhesion form, an optional login type and two flags. equals and hashCode cover all
 * seven fields, so states built from the same values compare equal and hash alike. The nested
 * Builder requires five fields before building and can start from an existing state to change a
 * few of them.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

public final class DatosEmailState extends RespondentEmailState {

    public final RespondentUser respondentUser;
    public final DatosEmailStep step;
    public final int smType;
    public final AdhesionForm adhesionForm;
    public final boolean wasForATM;
    public final LoginType typeLogin;
    public final boolean idResumen;

    public DatosEmailState(RespondentUser respondentUser, DatosEmailStep step, int smType, AdhesionForm adhesionForm,
                           boolean wasForATM, LoginType typeLogin, boolean idResumen) {
        this.respondentUser = respondentUser;
        this.step = step;
        this.smType = smType;
        this.adhesionForm = adhesionForm;
        this.wasForATM = wasForATM;
        this.typeLogin = typeLogin;
        this.idResumen = idResumen;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RespondentEmailState) {
            DatosEmailState that = (DatosEmailState) o;
            // respondentUser and step are compared with equals directly because the builder
            // refuses to build without them; adhesionForm and typeLogin may be null and are
            // compared null-safely.
            return respondentUser.equals(that.respondentUser)
                    && step.equals(that.step)
                    && smType == that.smType
                    && (adhesionForm == null ? that.adhesionForm == null : adhesionForm.equals(that.adhesionForm))
                    && wasForATM == that.wasForATM
                    && (typeLogin == null ? that.typeLogin == null : typeLogin.equals(that.typeLogin))
                    && idResumen == that.idResumen;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003, wrapping on int overflow, then XORs in one field's hash
        // in declaration order. Booleans add 1231 for true and 1237 for false, and a null optional
        // field adds 0. For example, the first step gives 1 * 1000003 = 1000003, which is then
        // XORed with respondentUser.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= respondentUser.hashCode();
        h *= 1000003;
        h ^= step.hashCode();
        h *= 1000003;
        h ^= smType;
        h *= 1000003;
        h ^= adhesionForm == null ? 0 : adhesionForm.hashCode();
        h *= 1000003;
        h ^= wasForATM ? 1231 : 1237;
        h *= 1000003;
        h ^= typeLogin == null ? 0 : typeLogin.hashCode();
        h *= 1000003;
        h ^= idResumen ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order inside DatosEmailState{...}.
        return CommonHelpers.appendBooleanAndToString(CommonHelpers.newStringBuilder("DatosEmailState{respondentUser=")
                .append(respondentUser).append(", step=").append(step)
                .append(", smType=").append(smType).append(", adhesionForm=").append(adhesionForm)
                .append(", wasForATM=").append(wasForATM).append(", typeLogin=").append(typeLogin)
                .append(", idResumen="), idResumen, "}");
    }

    public static final class Builder extends RespondentEmailState.Builder {
        public RespondentUser respondentUser;
        public DatosEmailStep step;
        public Integer smType;
        public AdhesionForm adhesionForm;
        public Boolean wasForATM;
        public LoginType typeLogin;
        public Boolean idResumen;

        public Builder() {}

        /**
         * Collects the name of each unset required field with a leading space, so null step and
         * idResumen give "Missing required properties: step idResumen". adhesionForm and typeLogin
         * are optional and may stay null.
         */
        @Override
        public RespondentEmailState build() {
            String missing;
            if (respondentUser == null) {
                missing = " respondentUser";
            } else {
                missing = "";
            }
            if (step == null) {
                missing = CommonHelpers.concatStrings(missing, " step");
            }
            if (smType == null) {
                missing = CommonHelpers.concatStrings(missing, " smType");
            }
            if (wasForATM == null) {
                missing = CommonHelpers.concatStrings(missing, " wasForATM");
            }
            if (idResumen == null) {
                missing = CommonHelpers.concatStrings(missing, " idResumen");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
            }
            // After the checks, smType, wasForATM and idResumen are non-null, so unboxing them
            // here cannot throw.
            return new DatosEmailState(respondentUser, step, smType, adhesionForm, wasForATM, typeLogin, idResumen);
        }

        /**
         * Copies every field from source, which must be a DatosEmailState because it is cast
         * without a check. The boxed fields start non-null, so build succeeds unless one of them
         * is cleared.
         */
        public Builder(RespondentEmailState source) {
            DatosEmailState state = (DatosEmailState) source;
            respondentUser = state.respondentUser;
            step = state.step;
            smType = state.smType;
            adhesionForm = state.adhesionForm;
            wasForATM = state.wasForATM;
            typeLogin = state.typeLogin;
            idResumen = state.idResumen;
        }
    }

}
