package unnamed;

/**
 * Back from the code form with no saved input: the summaries are loaded again for a fresh input form. It holds nothing, so all instances are equal.
 */
public final class BackToInputEvent extends EmailStepMapper {

    @Override
    public String toString() {
        return "BackToInput{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof BackToInputEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
