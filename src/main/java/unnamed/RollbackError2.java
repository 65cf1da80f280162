/*
 * Value class for the error step. The constructor rejects a null error or flag but allows a null
 * rollback step, and equals, hashCode and toString each cover the same three fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.CMMError;

/**
 * RNP intro step that shows a service error; maxFailAttempts tells whether the customer has used up
 * the identity validations.
 */
public final class RollbackError2 extends ActionResult2.Pending {
    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    @Nullable
    public final ActionResult2 rollbackStep;
    public final CMMError cmmError;
    public final Boolean maxFailAttempts;

    public RollbackError2(@Nullable ActionResult2 rollbackStep, CMMError cmmError, Boolean maxFailAttempts) {
        // Checking here lets equals and hashCode call methods on cmmError and maxFailAttempts
        // without null checks.
        if (cmmError == null) {
            throw new NullPointerException("Null cmmError");
        }
        if (maxFailAttempts == null) {
            throw new NullPointerException("Null maxFailAttempts");
        }
        this.rollbackStep = rollbackStep;
        this.cmmError = cmmError;
        this.maxFailAttempts = maxFailAttempts;
    }

    @Override
    public String toString() {
        return "Error{rollbackStep=" + this.rollbackStep + ", cmmError=" + this.cmmError
                + ", maxFailAttempts=" + this.maxFailAttempts + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RollbackError2)) {
            return false;
        }
        RollbackError2 that = (RollbackError2) o;
        // The boxed Boolean is compared with equals rather than ==, so two separately boxed values
        // with the same truth value still match.
        return (this.rollbackStep == null ? that.rollbackStep == null : this.rollbackStep.equals(that.rollbackStep))
                && this.cmmError.equals(that.cmmError) && this.maxFailAttempts.equals(that.maxFailAttempts);
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in after multiplying the running value by 1000003, with
        // multiplication done first; with a null step h starts at 1000003, and a true flag adds
        // 1231 (1237 for false) at the end, all in wrapping int arithmetic.
        int h = 1000003 ^ (this.rollbackStep == null ? 0 : this.rollbackStep.hashCode());
        h = h * 1000003 ^ this.cmmError.hashCode();
        return h * 1000003 ^ this.maxFailAttempts.hashCode();
    }
}
