/*
 * Wraps a CMMError as a failure result of an authentication-to-user update, and bases equality,
 * hashing and the text form only on that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changePassword.result.ProcessAuthenticationToUserUpdateRes;

public final class AuthenticationUpdateError extends ProcessAuthenticationToUserUpdateRes.Failure {
    public final CMMError error;

    /**
     * A null error is rejected with NullPointerException, so equals, hashCode and toString can
     * read the field without null checks.
     */
    public AuthenticationUpdateError(CMMError error) {
        if (error != null) {
            this.error = error;
        } else {
            throw new NullPointerException("Null error");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProcessAuthenticationToUserUpdateRes.Failure) {
            ProcessAuthenticationToUserUpdateRes.Failure other = (ProcessAuthenticationToUserUpdateRes.Failure) o;
            return this.error.equals(((AuthenticationUpdateError) other).error);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the error's hash XORed with 1000003; for example, an error hash of 0 gives
        // 1000003.
        return this.error.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }
}
