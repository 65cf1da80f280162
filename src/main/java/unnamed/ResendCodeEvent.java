package unnamed;

/**
 * The customer asked for the code to be sent again. It holds nothing, so all instances are equal.
 */
public final class ResendCodeEvent extends ResendCounterReducer {

    @Override
    public String toString() {
        return "ResendCode{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ResendCodeEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
