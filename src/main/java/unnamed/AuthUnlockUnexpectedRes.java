package unnamed;

import ar.bramevan.custom.changePassword.result.ProcessAuthenticationUserAndUnlockingRes;

/**
 * The authentication-and-unlocking reply was neither a success nor an error.
 */
public final class AuthUnlockUnexpectedRes extends ProcessAuthenticationUserAndUnlockingRes.Failure {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof ProcessAuthenticationUserAndUnlockingRes.Failure;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Failure{}";
    }
}
