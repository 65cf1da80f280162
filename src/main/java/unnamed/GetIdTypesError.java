/*
 * A value-style error result wrapping a CMMError, where equality and hashing depend only on that
 * error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;

public final class GetIdTypesError extends GetIdTypesRes.Error {
    public final CMMError error;

    public GetIdTypesError(CMMError error) {
        // Rejecting null here lets equals and hashCode dereference error without checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    public String toString() {
        return "Error{error=" + this.error + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GetIdTypesRes.Error) {
            return this.error.equals(((GetIdTypesError) ((GetIdTypesRes.Error) obj)).error);
        }
        return false;
    }

    public int hashCode() {
        // The error's hash is XORed with 1000003, so equal errors still give equal hashes, as
        // equals requires.
        return this.error.hashCode() ^ 1000003;
    }
}
