/*
 * Wraps a CMMError that may never be null, so equality, hash and text depend only on that error,
 * and results holding equal errors are interchangeable.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Result of a response that carried a server error instead of a hash result.
 */
public final class ErrorResult2 extends WalletAuthResult.ValidResult {
    public final CMMError error;

    public ErrorResult2(CMMError error) {
        // Refusing null here lets equals, hashCode and toString use the error without null checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorResult2) {
            return this.error.equals(((ErrorResult2) o).error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal errors give equal hashes; the constant only mixes the error's hash.
        return this.error.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Error{error=" + this.error + "}";
    }
}
