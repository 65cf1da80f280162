package unnamed;

/**
 * Resend status once the waiting time is over: the code can be sent again (while fewer than three
 * sends were made). It carries nothing, so every instance equals every other.
 */
public final class StepOptions extends Outcome2.Failure {

    @Override
    public boolean equals(Object o) {
        return o instanceof StepOptions;
    }

    @Override
    public int hashCode() {
        return 2;
    }

    @Override
    public String toString() {
        return "Failure{}";
    }
}
