/*
 * Wraps a communication error as the error case of an attempts result. Its string form, equality
 * and hash are all derived from the wrapped error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

public final class ErrorResponse extends DeleteCustomerTypeOfAttemptsRes.AttemptsErrorResult {
    public final CMMError error;

    public ErrorResponse(CMMError error) {
        // Rejecting null here lets toString, equals and hashCode use the error without further
        // checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String toString() {
        return CommonHelpers.startBuilder("Error{error=").append(this.error).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeleteCustomerTypeOfAttemptsRes.AttemptsErrorResult) {
            return this.error.equals(((ErrorResponse) ((DeleteCustomerTypeOfAttemptsRes.AttemptsErrorResult) o)).error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the error's hash with a fixed constant, so equal errors always give equal hashes.
        return 1000003 ^ this.error.hashCode();
    }
}
