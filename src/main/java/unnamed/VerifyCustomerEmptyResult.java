package unnamed;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

/**
 * The in-Macro check reply was neither a success nor an error.
 */
public final class VerifyCustomerEmptyResult extends VerifyCustomerInMacroRes.EmptyResult {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof VerifyCustomerInMacroRes.EmptyResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EmptyResult{}";
    }
}
