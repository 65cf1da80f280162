/*
 * Immutable value holding a wallet verification: whether the user is new, when verification
 * expires, and its id. The constructor rejects null strings, so equals and hashCode can call
 * methods on them without null checks. equals, hashCode and toString all read the same three
 * fields.
 */
package unnamed;

public final class VirtualWalletVerification extends VirtualWalletInfo {
    public final boolean isNewUser;
    public final String verificationExpiresIn;
    public final String verificationId;

    public VirtualWalletVerification(boolean isNewUser, String verificationExpiresIn, String verificationId) {
        // isNewUser is stored before the checks, but a failed check throws, so no half-built
        // object escapes.
        this.isNewUser = isNewUser;
        if (verificationExpiresIn == null) {
            throw new NullPointerException("Null verificationExpiresIn");
        }
        this.verificationExpiresIn = verificationExpiresIn;
        if (verificationId == null) {
            throw new NullPointerException("Null verificationId");
        }
        this.verificationId = verificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only the three fields of this class are compared, and only against instances of this
        // class.
        if (o instanceof VirtualWalletVerification) {
            VirtualWalletVerification that = (VirtualWalletVerification) o;
            return this.isNewUser == that.isNewUser
                    && this.verificationExpiresIn.equals(that.verificationExpiresIn)
                    && this.verificationId.equals(that.verificationId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in a field. For example, the boolean step
        // gives 1000003 XOR 1231 when isNewUser is true, or 1000003 XOR 1237 when false. Later
        // multiplications overflow int and wrap silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.isNewUser ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.verificationExpiresIn.hashCode();
        h$ *= 1000003;
        h$ ^= this.verificationId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The output is labelled "VirtualWallet", for example "VirtualWallet{isNewUser=true,
        // verificationExpiresIn=..., verificationId=...}".
        return "VirtualWallet{"
                + "isNewUser=" + isNewUser + ", "
                + "verificationExpiresIn=" + verificationExpiresIn + ", "
                + "verificationId=" + verificationId
                + "}";
    }}
