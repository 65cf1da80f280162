package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;

/**
 * The verifyCustomer reply was a back end error.
 */
public final class VerifyCustomerError extends VerifyCustomerRes.Failure {
    public final CMMError error;

    public VerifyCustomerError(CMMError error) {
        // Null is rejected, so equals and hashCode use the error without checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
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
        return o instanceof VerifyCustomerRes.Failure && this.error.equals(((VerifyCustomerError) o).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode() ^ 1000003;
    }
}
