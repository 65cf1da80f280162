/*
 * Holds a CMMError that may never be null, and compares, hashes and prints by that error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Face validation answer that is a CMM error.
 */
public final class ErrorResultImpl extends ParseResult.ErrorResult {
    public final CMMError error;

    public ErrorResultImpl(CMMError error) {
        // Rejecting null keeps equals and hashCode free of null checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        // The class is final, so only another ErrorResultImpl with an equal error matches; other
        // ErrorResult subclasses never do.
        return o == this || (o instanceof ErrorResultImpl && ((ErrorResultImpl) o).error.equals(error));
    }

    @Override
    public int hashCode() {
        return 1000003 ^ error.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorResult{error=" + error + "}";
    }
}
