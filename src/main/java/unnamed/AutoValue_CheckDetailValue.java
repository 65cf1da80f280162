package unnamed;

/**
 * A document check that passed. It holds nothing, so all instances are equal.
 */
public final class AutoValue_CheckDetailValue extends CheckDetailValue {

    @Override
    public String toString() {
        return "CheckDetailValue{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof CheckDetailValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
