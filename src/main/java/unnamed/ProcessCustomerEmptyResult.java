package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.retries.results.ProcessCustomerTypeOfAttemptsVerifyRes;

/**
 * The attempts-verify response could be read neither as a result nor as an error. It holds nothing, so all instances are equal.
 */
public final class ProcessCustomerEmptyResult extends ProcessCustomerTypeOfAttemptsVerifyRes.Empty {

    @Override
    public String toString() {
        return "Empty{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ProcessCustomerEmptyResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
