/*
 * Immutable value carrying the CMMError of a failed set-count step, compared and hashed by that
 * error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerSetCountTocRenaperRes;

public final class SetCountRenaperError extends ProcessCustomerSetCountTocRenaperRes.Error {
    public final CMMError error;

    public SetCountRenaperError(CMMError error) {
        // Null is refused at construction so that toString, equals and hashCode can dereference
        // error directly.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String toString() {
        return "Error{"
                + "error=" + error
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProcessCustomerSetCountTocRenaperRes.Error) {
            ProcessCustomerSetCountTocRenaperRes.Error that = (ProcessCustomerSetCountTocRenaperRes.Error) o;
            return this.error.equals(((SetCountRenaperError) that).error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For an error hash h the result is 1000003 XOR h; for example, h of 1 gives 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= error.hashCode();
        return h$;
    }
}
