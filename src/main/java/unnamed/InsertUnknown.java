package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

/**
 * The attempts-insert response could be read neither as a result nor as an error. It holds nothing, so all instances are equal.
 */
public final class InsertUnknown extends ProcessCustomerTypeOfAttemptsInsertRes.Unknown {

    @Override
    public String toString() {
        return "Unknown{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof InsertUnknown;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
