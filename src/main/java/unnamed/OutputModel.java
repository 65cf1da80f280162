package unnamed;

/**
 * Effect of the SMS challenge: load the terms and conditions link. It holds nothing, so all
 * instances are equal.
 */
public final class OutputModel extends UserEvent.Failed {

    @Override
    public String toString() {
        return "TermsLink{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof OutputModel;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
