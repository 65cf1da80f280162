/*
 * Idle UI state describing an unrecoverable error: the error itself, an optional state to return
 * to, and whether the failure limit was reached. equals compares all three fields and treats two
 * null rollback steps as equal, and hashCode mixes the same fields in the same order.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.CMMError;

public final class FatalError extends UiMessageState.Idle {

    public final CMMError error;

    public final UiMessageState rollbackStep;

    public final Boolean maxFailAttempts;

    public FatalError(CMMError error, @Nullable UiMessageState rollbackStep, Boolean maxFailAttempts) {
        // error and maxFailAttempts must be non-null; only rollbackStep may be null, which equals
        // and hashCode handle as a special case.
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
        this.rollbackStep = rollbackStep;
        if (maxFailAttempts == null) {
            throw new NullPointerException("Null maxFailAttempts");
        }
        this.maxFailAttempts = maxFailAttempts;
    }

    @Override
    public String toString() {
        return "FatalError{"
                + "error=" + error + ", "
                + "rollbackStep=" + rollbackStep + ", "
                + "maxFailAttempts=" + maxFailAttempts
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FatalError) {
            FatalError that = (FatalError) o;
            return (this.error.equals(that.error))
                    && ((this.rollbackStep == null) ? (that.rollbackStep == null) : this.rollbackStep.equals(that.rollbackStep))
                    && (this.maxFailAttempts.equals(that.maxFailAttempts));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null rollbackStep
        // contributes 0, so objects that are equal get equal hashes.
        h$ *= 1000003;
        h$ ^= this.error.hashCode();
        h$ *= 1000003;
        h$ ^= (rollbackStep == null) ? 0 : this.rollbackStep.hashCode();
        h$ *= 1000003;
        h$ ^= this.maxFailAttempts.hashCode();
        return h$;
    }
}
