/*
 * Wraps a non-null CMMError as a result Error, with equality, hashing and text built from that
 * error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.SingleSelectCustomerTocRenaperAdheredCountRes;

public final class ErrorResult extends SingleSelectCustomerTocRenaperAdheredCountRes.Error {
    public final CMMError error;

    public ErrorResult(final CMMError error) {
        // A null error is rejected with a NullPointerException, so the field is never null
        // afterward.
        if (error != null) {
            this.error = error;
            return;
        }
        throw new NullPointerException("Null error");
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Error) {
            return this.error.equals(((ErrorResult)o).error);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // XORs the error's hash with a fixed constant, so equal errors give equal hashes.
        return this.error.hashCode() ^ 0xF4243;
    }
    
    @Override
    public String toString() {
        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }
}
