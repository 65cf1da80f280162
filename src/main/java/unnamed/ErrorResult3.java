/*
 * Validation error result that wraps a non-null CMMError and bases its equality, hash and text
 * form on that error alone. The constructor rejects null, so each method can use the error without
 * checking it. The hash is derived from the error's hash, so equal errors give equal hashes.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Result that holds a {@link CMMError}.
 */
public final class ErrorResult3 extends ValidationResult2.ErrorResult {
    public final CMMError error;

    public ErrorResult3(CMMError error) {
        if (error == null) {
            throw new NullPointerException("Null error");
        } else {
            this.error = error;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof ValidationResult2.ErrorResult) && this.error.equals(((ErrorResult3) obj).error));
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.error.hashCode();
    }

    @Override
    public String toString() {

        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }
}
