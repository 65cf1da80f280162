package unnamed;

/**
 * First step of the SMS challenge when the customer's phone is already known: the code is sent to
 * it at once. It holds nothing, so all instances are equal.
 */
public final class PhoneConfirmationStep extends VerificationState.LoadingResult {

    @Override
    public String toString() {
        return "LoadingResult{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof VerificationState.LoadingResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
