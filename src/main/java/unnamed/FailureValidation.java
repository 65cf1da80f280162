package unnamed;

/**
 * The OTP validation reply could not be read (no "generic" object or no "validationTokenSMS"
 * flag). It carries nothing, so every instance equals every other.
 */
public final class FailureValidation extends ValidationResult.Failure {

    @Override
    public boolean equals(Object o) {
        return o instanceof FailureValidation;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Failure{}";
    }
}
