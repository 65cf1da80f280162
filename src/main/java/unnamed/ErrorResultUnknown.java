package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerTocRenaperNotAdheredInsertResetRes;

/**
 * Answer of processCustomerTocRenaperNotAdheredInsertReset that is neither the count nor a CMM error.
 */
public final class ErrorResultUnknown extends ProcessCustomerTocRenaperNotAdheredInsertResetRes.Other {

    @Override
    public boolean equals(Object o) {
        return o instanceof ErrorResultUnknown;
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
