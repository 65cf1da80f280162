package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changePassword.result.ProcessAuthenticationToUserUpdateRes;

/**
 * The password update reply was a back end error.
 */
public final class ChangePasswordErrorResult extends ProcessAuthenticationToUserUpdateRes.Error {
    public final CMMError error;

    public ChangePasswordErrorResult(CMMError error) {
        // Null is rejected, so equals and hashCode use the error without checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof ProcessAuthenticationToUserUpdateRes.Error && this.error.equals(((ChangePasswordErrorResult) o).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode() ^ 1000003;
    }
}
