package unnamed;

/**
 * The customer opened the terms and conditions. It holds nothing, so all instances are equal.
 */
public final class TermsClickEvent extends MappingOperation {

    @Override
    public String toString() {
        return "TermsClick{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof TermsClickEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
