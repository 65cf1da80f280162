/*
 * Wraps a non-null CMMError as the error case of the attempts-insert result, with value equality
 * based on that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

/**
 * The attempts-insert response carried a server error.
 */
public final class InsertError extends ProcessCustomerTypeOfAttemptsInsertRes.Error {
    public final CMMError error;

    public InsertError(CMMError error) {
        // Null is refused here, so equals and hashCode can dereference error without a check.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String toString() {
        return "Error{error=" + this.error + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their errors are equal, and hashCode also uses only the
        // error, which keeps the two consistent.
        return o == this || o instanceof InsertError && this.error.equals(((InsertError) o).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode() ^ 1000003;
    }
}
