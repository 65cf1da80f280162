/*
 * Value object carrying the CMMError of a failed card database validation result, with equals and
 * hashCode based on that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.validate_card.result.ProcessCardDbValidationRes;

public final class CardDbValidationError extends ProcessCardDbValidationRes.ErrorResult {
    public final CMMError error;

    public CardDbValidationError(CMMError error) {
        // Null is refused here so that toString, equals and hashCode can use error without checks.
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
        if (o instanceof ProcessCardDbValidationRes.ErrorResult) {
            ProcessCardDbValidationRes.ErrorResult that = (ProcessCardDbValidationRes.ErrorResult) o;
            return this.error.equals(((CardDbValidationError) that).error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seed 1 is multiplied by 1000003 and then XORed with the error's hash, so the result
        // depends only on error; an error hash of 0 gives 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.error.hashCode();
        return h$;
    }
}
