/*
 * A value-type error result that carries a required CMMError, an optional VerificationState to
 * roll back to, and an int for the positive button. equals and hashCode cover all three fields,
 * and both handle a null rollbackStep explicitly.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.CMMError;

public final class RollbackError extends VerificationState.ErrorResult {

    public final CMMError cmmError;
    public final VerificationState rollbackStep;
    public final int errorPositiveBtnToShow;

    public RollbackError(CMMError cmmError, @Nullable VerificationState rollbackStep, int errorPositiveBtn) {
        // A null cmmError is rejected, because equals and hashCode call its methods without a null
        // check.
        if (cmmError == null) {
            throw new NullPointerException("Null cmmError");
        }
        this.cmmError = cmmError;
        this.rollbackStep = rollbackStep;
        this.errorPositiveBtnToShow = errorPositiveBtn;
    }

    @Override
    public String toString() {
        return "Error{"
                + "cmmError=" + cmmError
                + ", rollbackStep=" + rollbackStep
                + ", errorPositiveBtnToShow=" + errorPositiveBtnToShow + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another RollbackError can be equal, and two null rollbackSteps count as equal.
        if (o instanceof RollbackError) {
            RollbackError that = (RollbackError) o;
            return this.cmmError.equals(that.cmmError)
                    && (this.rollbackStep == null ? that.rollbackStep == null : this.rollbackStep.equals(that.rollbackStep))
                    && this.errorPositiveBtnToShow == that.errorPositiveBtnToShow;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order by multiplying by 1000003 and then XOR-ing in each
        // hash. For example, h goes from 1 to 1000003 before cmmError's hash is XOR-ed in, so
        // swapping two field values usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= cmmError.hashCode();
        h *= 1000003;
        h ^= (rollbackStep == null) ? 0 : rollbackStep.hashCode();
        h *= 1000003;
        h ^= errorPositiveBtnToShow;
        return h;
    }
}
