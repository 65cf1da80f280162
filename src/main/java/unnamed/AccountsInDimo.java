/*
 * Immutable value holding a loaded account list together with a wallet token, as one kind of
 * AccountsLoaded login outcome. The constructor rejects null for either part. Equality, hashing
 * and the text form are all derived from those same two fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.common.AccountItem;

import java.util.ArrayList;

public final class AccountsInDimo extends LoginStep.AccountsLoaded {
    public final ArrayList<AccountItem> accounts;
    public final WalletToken walletToken;

    /**
     * Accounts is checked before walletToken, so when both are null the message names accounts.
     */
    public AccountsInDimo(ArrayList<AccountItem> accounts, WalletToken walletToken) {
        if (accounts == null) {
            throw new NullPointerException("Null accounts");
        } else {
            this.accounts = accounts;
            if (walletToken == null) {
                throw new NullPointerException("Null walletToken");
            } else {
                this.walletToken = walletToken;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof LoginStep.AccountsLoaded) {
            // Two instances match only when both the account lists and the tokens are equal.
            // ArrayList equality compares element by element, so the same accounts in a different
            // order do not match.
            if (!this.accounts.equals(((AccountsInDimo)((LoginStep.AccountsLoaded)o)).accounts) || !this.walletToken.equals(((AccountsInDimo)((LoginStep.AccountsLoaded)o)).walletToken)) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds both field hashes together with the constant 1000003. Because equals uses exactly
        // these two fields, equal instances always hash alike.
        return (this.accounts.hashCode() ^ 1000003) * 1000003 ^ this.walletToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder output = CommonHelpers.newBuilderWithString("AccountsInDimo{accounts=").append(this.accounts).append(", walletToken=").append(this.walletToken);
        return output.append("}").toString();
    }
}
