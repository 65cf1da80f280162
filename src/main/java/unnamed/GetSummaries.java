/*
 * Immutable value holding a respondent user, an email-change flag, an int type, an optional login
 * type and email step, and a summary-id flag. equals and hashCode are value-based in the AutoValue
 * style. The constructor rejects a null respondentUser, so equals and hashCode dereference it
 * without checks, while typeLogin and actualStep get null-aware handling.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

import javax.annotation.Nullable;

public final class GetSummaries extends Result3.Error {
    public final RespondentUser respondentUser;
    public final boolean modifyEmail;
    public final int smType;
    public final LoginType typeLogin;
    public final DatosEmailStep actualStep;
    public final boolean showIdResumen;

    public GetSummaries(RespondentUser respondentUser, boolean modifyEmail, int smType, @Nullable LoginType typeLogin, @Nullable DatosEmailStep actualStep, boolean showIdResumen) {
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        } else {
            this.respondentUser = respondentUser;
            this.modifyEmail = modifyEmail;
            this.smType = smType;
            this.typeLogin = typeLogin;
            this.actualStep = actualStep;
            this.showIdResumen = showIdResumen;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("GetSummaries{respondentUser=")
                .append(this.respondentUser)
                .append(", modifyEmail=").append(this.modifyEmail)
                .append(", smType=")
                .append(this.smType)
                .append(", typeLogin=")
                .append(this.typeLogin)
                .append(", actualStep=")
                .append(this.actualStep)
                .append(", showIdResumen=");
        return CommonHelpers.appendBooleanString(builder, this.showIdResumen, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Result3.Error) {
            Result3.Error other = (Result3.Error)o;
            // Compares fields in declaration order; the two nullable fields count as equal when
            // both are null.
            return this.respondentUser.equals(((GetSummaries)other).respondentUser) && this.modifyEmail == ((GetSummaries)other).modifyEmail && this.smType == ((GetSummaries)other).smType && (this.typeLogin == null ? ((GetSummaries)other).typeLogin == null : this.typeLogin.equals(((GetSummaries)other).typeLogin)) && (this.actualStep == null ? ((GetSummaries)other).actualStep == null : this.actualStep.equals(((GetSummaries)other).actualStep)) && this.showIdResumen == ((GetSummaries)other).showIdResumen;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int tail = this.respondentUser.hashCode();
        // AutoValue hash pattern: fold 1000003 with the first field's hash, then for each later
        // field multiply by 1000003 and XOR in its hash. Booleans contribute 1231 for true and
        // 1237 for false, as Boolean.hashCode does, and null fields contribute 0.
        int hash = (tail ^ 1000003) * 1000003;
        int part = this.modifyEmail ? 1231 : 1237;
        hash = (hash ^ part) * 1000003 ^ this.smType;
        int head = hash * 1000003;
        // tail is reused here, reset to 0 as the default hash for a null actualStep.
        tail = 0;
        hash = this.typeLogin == null ? 0 : this.typeLogin.hashCode();
        part = (head ^ hash) * 1000003;
        if (this.actualStep != null) {
            tail = this.actualStep.hashCode();
        }

        hash = this.showIdResumen ? 1231 : 1237;
        return (part ^ tail) * 1000003 ^ hash;
    }
}
