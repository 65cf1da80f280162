package unnamed;

/**
 * The email error shown was acknowledged; an error step goes back to the input form. It holds nothing, so all instances are equal.
 */
public final class EmailDoneEvent extends EmailStepTransformer {

    @Override
    public String toString() {
        return "Done{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof EmailDoneEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
