package unnamed;

/**
 * The identification validity reply could be read neither as a result nor as an error (see IdValidSuccess).
 */
public final class IdValidUnknown extends ValidationResult.Success {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof IdValidUnknown;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Unknown{}";
    }
}
