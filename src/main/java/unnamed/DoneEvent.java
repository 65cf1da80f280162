package unnamed;

/**
 * The error shown was acknowledged; an error step gives way to a fresh form. It holds nothing, so all instances are equal.
 */
public final class DoneEvent extends StepTransformer {

    @Override
    public String toString() {
        return "Done{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof DoneEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
