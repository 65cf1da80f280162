/*
 * Value holding an optional CMMError. Equality and the hash code depend on the error alone, so two
 * results with equal errors, or two without one, compare equal.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.CMMError;

/**
 * Outcome of the selfie validation: the error that ended it, or null when it passed (see
 * ErrorStepTransformer).
 */
public final class ErrorEvent extends ErrorStepTransformer {

    @Nullable
    public final CMMError error;

    public ErrorEvent(@Nullable CMMError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ValidationResult{error=" + error + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorEvent) {
            ErrorEvent that = (ErrorEvent) o;
            // A null error equals only another null error; otherwise the comparison is left to
            // CMMError.equals.
            return this.error == null ? that.error == null : this.error.equals(that.error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null error hashes to 1000003 ^ 0 = 1000003. Equal errors give equal hashes, which
        // keeps this consistent with equals.
        return 1000003 ^ (error == null ? 0 : error.hashCode());
    }
}
