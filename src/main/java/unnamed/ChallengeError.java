/*
 * Immutable value type that wraps a non-null CMMError as a VerifyCustomerChallengeRes.Error. Its
 * toString, equals and hashCode all depend only on that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;

public final class ChallengeError extends VerifyCustomerChallengeRes.Error {
    public final CMMError error;

    public ChallengeError(CMMError error) {
        // A null error is rejected here, so the other methods can dereference it without checks.
        if (error != null) {
            this.error = error;
            return;
        }
        throw new NullPointerException("Null error");
    }

    @Override
    public String toString() {
        return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VerifyCustomerChallengeRes.Error)) {
            return false;
        }
        return this.error.equals(((ChallengeError) ((VerifyCustomerChallengeRes.Error) o)).error);
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 mixes the error's hash. Errors that are equal give equal hash codes,
        // which matches equals.
        return this.error.hashCode() ^ 1000003;
    }
}
