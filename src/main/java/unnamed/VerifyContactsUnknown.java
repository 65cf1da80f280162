package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.VerifyCustomerContactsAndSendSecurityCodeRes;

/**
 * The contacts-verify response could be read neither as a result nor as an error. It holds
 * nothing, so all instances are equal.
 */
public final class VerifyContactsUnknown extends VerifyCustomerContactsAndSendSecurityCodeRes.Unknown {

    @Override
    public String toString() {
        return "Unknown{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof VerifyContactsUnknown;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
