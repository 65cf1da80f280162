/*
 * Immutable value of four strings (code, number, recode and renumber) with value-based equality,
 * hashing and a readable string form; a null for any of them is rejected at construction.
 */
package unnamed;

public final class CallSubmitNumber extends PhoneNumberReducer {
    public final String code;
    public final String number;
    public final String recode;
    public final String renumber;

    public CallSubmitNumber(String code, String number, String recode, String renumber) {
        // Each argument is checked before it is assigned, so the NullPointerException names the
        // first null one, and equals and hashCode can call methods on the fields without null
        // checks.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        if (recode == null) {
            throw new NullPointerException("Null recode");
        }
        this.recode = recode;
        if (renumber == null) {
            throw new NullPointerException("Null renumber");
        }
        this.renumber = renumber;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Two objects are equal only when all four strings match by equals.
        if (o instanceof PhoneNumberReducer) {
            PhoneNumberReducer other = (PhoneNumberReducer) o;
            if (code.equals(((CallSubmitNumber) other).code)) {
                String number = this.number;
                CallSubmitNumber that = (CallSubmitNumber) other;
                if (number.equals(that.number) && recode.equals(that.recode) && renumber.equals(that.renumber)) {
                    return equal;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from the seed 0xf4243, each field's hash is folded in by XOR and then
        // multiplied by 1000003, so the order of the fields changes the result.
        return (((code.hashCode() ^ 0xf4243) * 1000003 ^ number.hashCode()) * 1000003 ^ recode.hashCode()) * 1000003
                ^ renumber.hashCode();
    }

    @Override
    public String toString() {
        // Produces CallSubmitNumber{code=..., number=..., recode=..., renumber=...}.
        return CommonHelpers.appendAndBuild(CommonHelpers.newBuilderWithString("CallSubmitNumber{code=").append(code).append(", number=").append(number)
                .append(", recode=").append(recode).append(", renumber="), renumber, "}");
    }
}
