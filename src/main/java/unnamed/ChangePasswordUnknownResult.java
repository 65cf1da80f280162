package unnamed;

import ar.bramevan.custom.changePassword.result.ProcessAuthenticationToUserUpdateRes;

/**
 * The password update reply was neither a success nor an error.
 */
public final class ChangePasswordUnknownResult extends ProcessAuthenticationToUserUpdateRes.Failure {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof ProcessAuthenticationToUserUpdateRes.Failure;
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
