package unnamed;

/**
 * The customer asked to verify the code sent by email. It holds nothing, so all instances are equal.
 */
public final class EmailValidateAction extends EmailStepStateMapper {

    @Override
    public String toString() {
        return "ValidateCode{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof EmailValidateAction;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
