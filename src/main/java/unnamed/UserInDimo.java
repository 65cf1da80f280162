/*
 * Holds a boolean flag and an optional refresh token as one TransferStep.Timeout variant.
 * Equality, hash and text are all built from these two fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class UserInDimo extends TransferStep.Timeout {
    public final boolean userInDimo;
    public final String refreshToken;

    public UserInDimo(boolean userInDimo, @Nullable String refreshToken) {
        this.userInDimo = userInDimo;
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The flags must match, and the tokens must be equal, with a null token equal only to
        // another null.
        if (o instanceof TransferStep.Timeout) {
            UserInDimo other = (UserInDimo) o;
            if (this.userInDimo == other.userInDimo) {
                String token = this.refreshToken;
                String otherToken = other.refreshToken;
                if (token == null ? otherToken == null : token.equals(otherToken)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hash codes Boolean gives for true and false. The flag's hash is
        // XORed with 1000003, multiplied by 1000003, and then XORed with the token's hash, where a
        // null token adds 0. For false with a null token the result is (1237 ^ 1000003) * 1000003.
        int hash = (((this.userInDimo ? 1231 : 1237) ^ 1000003) * 1000003);
        String token = this.refreshToken;
        return hash ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        // The text starts with "UserInDimo{userInDimo=", then the flag, then the ", refreshToken="
        // label and the token, and closes with "}".
        StringBuilder sb = CommonHelpers.newBuilderWithString("UserInDimo{userInDimo=");
        sb.append(this.userInDimo);
        sb.append(", refreshToken=");
        return CommonHelpers.appendTwoStrings(sb, this.refreshToken, "}");
    }
}
