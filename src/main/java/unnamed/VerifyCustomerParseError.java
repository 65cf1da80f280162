package unnamed;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;

/**
 * The verifyCustomer reply was neither a success nor an error.
 */
public final class VerifyCustomerParseError extends VerifyCustomerRes.Pending {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof VerifyCustomerRes.Pending;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Pending{}";
    }
}
