package unnamed;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

/**
 * The contacts status response could not be read. It holds nothing, so all instances are equal.
 */
public final class FailedContactsRes extends SingleSelectCustomerStatusContactsRes.Failure {

    @Override
    public String toString() {
        return "Failure{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SingleSelectCustomerStatusContactsRes.Failure;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
