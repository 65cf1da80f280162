/*
 * Immutable success result holding one non-null respondent user; equality, hash and text all
 * depend on that user alone.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * RNP intro step of a first attempt: the introduction is shown at once for this user.
 */
public final class ValidateFirstAttempt extends ActionResult2.Success {
    public final RespondentUser respondentUser;

    public ValidateFirstAttempt(RespondentUser respondentUser) {
        // The null check lets equals and hashCode call methods on respondentUser directly.
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        this.respondentUser = respondentUser;
    }

    @Override
    public String toString() {
        return "ValidateFirstAttempt{respondentUser=" + this.respondentUser + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ValidateFirstAttempt && this.respondentUser.equals(((ValidateFirstAttempt) o).respondentUser);
    }

    @Override
    public int hashCode() {
        // Results with equal users get equal hashes, which keeps hashing consistent with equals.
        return this.respondentUser.hashCode() ^ 1000003;
    }
}
