package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerSetCountTocRenaperRes;

/**
 * Answer of processCustomerSetCountTocRenaper that is neither the count nor a CMM error.
 */
public final class SetCountUnknownError extends ProcessCustomerSetCountTocRenaperRes.Other {

    @Override
    public boolean equals(Object o) {
        return o instanceof SetCountUnknownError;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Other{}";
    }
}
