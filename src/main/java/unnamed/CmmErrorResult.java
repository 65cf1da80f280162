/*
 * Wraps a required CMMError as a TransferStep.Loading value with value-style equality: two
 * instances are equal when their errors are equal, and the hash comes from the error's hash.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Resultado de error que contiene el {@link CMMError}.
 */
public final class CmmErrorResult extends TransferStep.Loading {
    
    public final CMMError cmmError;
    
    public CmmErrorResult(CMMError cmmError) {
        // Rejects null up front, so equals, hashCode and toString can use the field without
        // checks.
        if (cmmError == null) {
            throw new NullPointerException("Null cmmError");
        } else {
            this.cmmError = cmmError;
        }
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CmmErrorResult) {
            TransferStep.Loading that = (TransferStep.Loading) o;
            return this.cmmError.equals(((CmmErrorResult) that).cmmError);
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // Equal errors give equal hashes, which keeps this consistent with equals.
        return this.cmmError.hashCode() ^ 1000003;
    }
    
    @Override
    public String toString() {
        return "Error{cmmError=" + this.cmmError + "}";
    }
}
