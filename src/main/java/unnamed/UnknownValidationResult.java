package unnamed;

/**
 * The loan validation reply could be read neither as a validation nor as an error.
 */
public final class UnknownValidationResult extends ValidationResult2.UnknownResult {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof ValidationResult2.UnknownResult;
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
