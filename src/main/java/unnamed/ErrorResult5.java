/*
 * Immutable error state that wraps one CMMError. It rejects null at construction and compares,
 * hashes and prints by that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public final class ErrorResult5 extends EmitCheckState.ErrorState {
    public final CMMError cmmError;

    public ErrorResult5(final CMMError cmmError) {
        // A null error throws NullPointerException with the message Null cmmError, so getError
        // never returns null.
        if (cmmError != null) {
            this.cmmError = cmmError;
            return;
        }
        throw new NullPointerException("Null cmmError");
    }

    /**
     * Gets the error held by this state.
     *
     * @return The error held by this state.
     */
    @Override
    public CMMError getError() {
        return this.cmmError;
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof EmitCheckState.ErrorState && this.cmmError.equals(((ErrorResult5) ((EmitCheckState.ErrorState) o)).cmmError));
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 derives the hash from the error alone, the same value equals compares,
        // so equal states hash alike.
        return this.cmmError.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Error{cmmError=");
        sb.append(this.cmmError);
        sb.append("}");
        return sb.toString();
    }
}
