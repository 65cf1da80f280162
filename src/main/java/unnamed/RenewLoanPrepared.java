/*
 * An immutable state value that holds one non-null loan-renewal context. Equality, hash code and
 * text form are all based on that context alone.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.RenewLoanContext;

public final class RenewLoanPrepared extends RenewLoanState.Base {
    public final RenewLoanContext contextRequired;

    public RenewLoanPrepared(RenewLoanContext contextRequired) {
        // Rejecting null here lets equals and hashCode use the context without null checks.
        if (contextRequired == null) {
            throw new NullPointerException("Null contextRequired");
        }
        this.contextRequired = contextRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RenewLoanPrepared) {
            RenewLoanPrepared that = (RenewLoanPrepared) o;
            return this.contextRequired.equals(that.contextRequired);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the context's hash code. For example, a context hash of 0 gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.contextRequired.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RenewLoanPrepared{"
             + "contextRequired=" + contextRequired
             + "}";
    }

}
