package unnamed;

import ar.bramevan.custom.challenge.validate_card.result.ProcessCardDbValidationRes;

/**
 * Card validation reply that could be read neither as a success nor as a CMM error.
 */
public final class UnknownResult extends ProcessCardDbValidationRes {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance is equal to every other.
        return o == this || o instanceof UnknownResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "UnknownResult{}";
    }
}
