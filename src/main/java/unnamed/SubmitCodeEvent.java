package unnamed;

/**
 * The customer asked to verify the typed code. It holds nothing, so all instances are equal.
 */
public final class SubmitCodeEvent extends VerificationStepReducer {

    @Override
    public String toString() {
        return "SubmitCode{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SubmitCodeEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
