/*
 * Value wrapper that carries a non-null CMMError as a LoginStep.CmmError, with equality, hash and
 * text all taken from that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public final class CmmErrorResult2 extends LoginStep.CmmError {
    public final CMMError cmmError;

    public CmmErrorResult2(final CMMError cmmError) {
        // Rejecting null here lets equals and hashCode dereference cmmError without further
        // checks.
        if (cmmError == null) {
            throw new NullPointerException("Null cmmError");
        } else {
            this.cmmError = cmmError;
            return;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof LoginStep.CmmError) {
                LoginStep.CmmError that = (LoginStep.CmmError)o;
                if (this.cmmError.equals(((CmmErrorResult2)that).cmmError)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) XOR cmmError.hashCode(); for example, an error hash of 0 gives
        // 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.cmmError.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Error{cmmError=" + this.cmmError + "}";
    }
}
