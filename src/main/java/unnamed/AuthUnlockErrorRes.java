/*
 * Carries the CMMError of a failed authentication-and-unlocking reply as a value: equality and
 * hash depend only on that error, and toString renders it through CommonHelpers.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changePassword.result.ProcessAuthenticationUserAndUnlockingRes;

/**
 * The authentication-and-unlocking reply was a back end error.
 */
public final class AuthUnlockErrorRes extends ProcessAuthenticationUserAndUnlockingRes.Error {
    public final CMMError error;

    public AuthUnlockErrorRes(CMMError error) {
        // Null is rejected, so equals and hashCode use the error without checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String toString() {
        // The text has the form "Error{error=…}", with CommonHelpers writing the error between the
        // prefix and "}".
        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof ProcessAuthenticationUserAndUnlockingRes.Error && this.error.equals(((AuthUnlockErrorRes) o).error);
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps equal errors on equal hashes, which matches equals.
        return this.error.hashCode() ^ 1000003;
    }
}
