/*
 * Wraps a required CMMError as one error outcome of a contact-verification result, with equality,
 * hashing and text based on that error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.emailAddress.results.VerifyCustomerContactsAndSendSecurityCodeRes;

public final class VerifyContactsError extends VerifyCustomerContactsAndSendSecurityCodeRes.Error {
    public final CMMError error;
    public VerifyContactsError(CMMError error) {
        // Rejecting null here lets equals, hashCode and toString use the error without checks.
        if (error == null) {
            throw new NullPointerException("Null error");
        } else {
            this.error = error;
        }
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            return obj instanceof VerifyCustomerContactsAndSendSecurityCodeRes.Error ? this.error.equals(((VerifyContactsError)obj).error) : false;
        }
    }
    @Override
    public int hashCode() {
        // The hash depends only on the error, so objects holding equal errors hash equally.
        return this.error.hashCode() ^ 1000003;
    }
    @Override
    public String toString() {
        return "Error{error=" + this.error + "}";
    }
}
