package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.retries.results.SingleSelectCustomerTocRenaperNotAdheredCountRes;

/**
 * The not-adhered count response could be read neither as a result nor as an error. It holds nothing, so all instances are equal.
 */
public final class SingleSelectNotAdheredEmptyResult extends SingleSelectCustomerTocRenaperNotAdheredCountRes.Empty {

    @Override
    public String toString() {
        return "Empty{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SingleSelectNotAdheredEmptyResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
