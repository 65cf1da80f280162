/*
 * Wraps the server error of a not-adhered count answer as a value, so equality and hash follow the
 * wrapped error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.SingleSelectCustomerTocRenaperNotAdheredCountRes;

/**
 * The not-adhered count response carried a server error.
 */
public final class SingleSelectNotAdheredErrorResult extends SingleSelectCustomerTocRenaperNotAdheredCountRes.Error {
    public final CMMError error;

    public SingleSelectNotAdheredErrorResult(CMMError error) {
        // Rejecting null here lets equals, hashCode and toString use error without a check.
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
        return o == this || o instanceof SingleSelectNotAdheredErrorResult && this.error.equals(((SingleSelectNotAdheredErrorResult) o).error);
    }

    @Override
    public int hashCode() {
        // The XOR with 1000003 derives the hash directly from error.hashCode.
        return this.error.hashCode() ^ 1000003;
    }
}
