package unnamed;

import ar.bramevan.communication.services.common.values.WalletToken;

/**
 * Result of the wallet token access at login: whether the user is in the wallet and, if so, the
 * token to load the wallet with (null otherwise).
 */
public final class InDimoLoginState extends LoginStep.InDimo {
    public final boolean userInDimo;
    public final WalletToken token;

    public InDimoLoginState(boolean userInDimo, WalletToken token) {
        this.userInDimo = userInDimo;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InDimoLoginState) {
            InDimoLoginState that = (InDimoLoginState) o;
            return userInDimo == that.userInDimo
                    && (token == null ? that.token == null : token.equals(that.token));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((userInDimo ? 1231 : 1237) ^ 1000003) * 1000003 ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return "InDimo{userInDimo=" + userInDimo + ", token=" + token + "}";
    }
}
