/*
 * Value holder for a user session, its e-check account list and a detail JSON string, exposed as
 * an AccountsState. The constructor rejects nulls, and equals, hashCode and toString all use the
 * same three fields, so equal holders hash alike.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public final class SessionAccountsGuard extends EmitCheckState.AccountsState {
    public final String detailJSON;
    public final ArrayList<ECheckAccount> accounts;
    public final UserSession session;

    /**
     * The arguments are checked in order, so when several are null the session message is thrown.
     * The list is kept by reference, so later changes to it show in getAccounts, equals and
     * hashCode.
     */
    public SessionAccountsGuard(UserSession userSession, ArrayList<ECheckAccount> accountList, String detailJson) {
        if (userSession == null) {
            throw new NullPointerException("Null session");
        }
        this.session = userSession;
        if (accountList == null) {
            throw new NullPointerException("Null accounts");
        }
        this.accounts = accountList;
        if (detailJson == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJson;
    }

    @Override
    public final ArrayList<ECheckAccount> getAccounts() {
        return this.accounts;
    }

    /**
     * Returns the detail JSON string.
     */
    @Override
    public final String getToken() {
        return this.detailJSON;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionAccountsGuard)) {
            return false;
        }
        SessionAccountsGuard guard = (SessionAccountsGuard) obj;
        if (this.session.equals(guard.session) && this.accounts.equals(guard.accounts) && this.detailJSON.equals(guard.detailJSON)) {
            return result;
        }
        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR and multiplication by 1000003, in the order
        // session, accounts, detailJSON. This matches the fields that equals compares.
        return (((((this.session.hashCode() ^ 1000003) * 1000003) ^ this.accounts.hashCode()) * 1000003) ^ this.detailJSON.hashCode());
    }

    @Override
    public final String toString() {
        // Builds the text from a "Guard{" prefix followed by each field with its label, ending
        // with a closing brace.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("Guard{session=").append(this.session).append(", accounts=").append(this.accounts).append(", detailJSON="), this.detailJSON, "}");
    }
}
