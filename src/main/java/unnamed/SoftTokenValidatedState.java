/*
 * Login step value recording whether the soft token was validated. Its equality, hash and text
 * form are all built on that one boolean.
 */
package unnamed;

public final class SoftTokenValidatedState extends LoginStep.SoftTokenValidated {
    public final boolean softTokenValid;

    public SoftTokenValidatedState(boolean softTokenValid) {
        this.softTokenValid = softTokenValid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoginStep.SoftTokenValidated) {
            LoginStep.SoftTokenValidated that = (LoginStep.SoftTokenValidated)o;
            // Any other LoginStep.SoftTokenValidated instance is cast to this class so its flag
            // can be compared.
            return (this.softTokenValid == ((SoftTokenValidatedState) that).softTokenValid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // This uses Boolean's hash constants, so true gives 1000003 ^ 1231 and false gives 1000003
        // ^ 1237.
        h ^= this.softTokenValid ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Builds text of the form SoftTokenValidated{softTokenValid=...}.
        return CommonHelpers.appendBooleanString(CommonHelpers.newBuilderWithString("SoftTokenValidated{softTokenValid="), softTokenValid, "}");
    }
}
