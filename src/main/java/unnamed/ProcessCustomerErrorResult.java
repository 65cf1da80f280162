/*
 * Holds a server error from the attempts-verify response. The error is required at construction
 * and alone decides equality, hash and text.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.ProcessCustomerTypeOfAttemptsVerifyRes;

/**
 * The attempts-verify response carried a server error.
 */
public final class ProcessCustomerErrorResult extends ProcessCustomerTypeOfAttemptsVerifyRes.Error {
    public final CMMError error;

    public ProcessCustomerErrorResult(CMMError error) {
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
        return o == this || o instanceof ProcessCustomerErrorResult && this.error.equals(((ProcessCustomerErrorResult) o).error);
    }

    @Override
    public int hashCode() {
        // The hash depends only on error, as equals does, so equal errors always give equal
        // hashes.
        return this.error.hashCode() ^ 1000003;
    }
}
