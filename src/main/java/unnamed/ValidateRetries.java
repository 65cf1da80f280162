/*
 * A failure result carrying the respondent user and the SMS type, both required at construction.
 * Two instances are equal when both fields are equal, and toString prints them as
 * ValidateRetries{respondentUser=..., smType=...}.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class ValidateRetries extends ActionResult2.Failure {

    public final RespondentUser respondentUser;
    public final SmsType smType;

    public ValidateRetries(RespondentUser respondentUser, SmsType smType) {
        // Each null argument throws a NullPointerException naming its field, so equals and
        // hashCode can dereference both fields without checks.
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        this.respondentUser = respondentUser;
        if (smType == null) {
            throw new NullPointerException("Null smType");
        }
        this.smType = smType;
    }

    @Override
    public String toString() {
        return CommonHelpers.newStringBuilder("ValidateRetries{respondentUser=").append(this.respondentUser)
                .append(", smType=").append(this.smType).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o == this) {
            return true;
        }
        if (o instanceof ActionResult2.Failure) {
            ValidateRetries that = (ValidateRetries) ((ActionResult2.Failure) o);
            if (this.respondentUser.equals(that.respondentUser) && this.smType.equals(that.smType)) {
                equal = true;
                return equal;
            }
        }
        equal = false;
        return equal;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes: the user's hash XOR 1000003, multiplied by 1000003 with int
        // overflow wrapping, then XORed with the SMS type's hash.
        return ((this.respondentUser.hashCode() ^ 1000003) * 1000003) ^ this.smType.hashCode();
    }
}
