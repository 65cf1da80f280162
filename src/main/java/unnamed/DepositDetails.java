/*
 * Immutable value holding a user session, the list of check accounts and a detail string, exposed
 * through the accessors of the accounts-session state it extends. All three fields are required,
 * and equality, hashing and the text form are built from the same three fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public final class DepositDetails extends EmitCheckState.AccountsSessionState {
    public final UserSession session;
    public final ArrayList<ECheckAccount> accounts;
    public final String detailJSON;

    /**
     * Checks run in field order, so when several arguments are null the exception names the first
     * one: session, then accounts, then detailJSON.
     */
    public DepositDetails(UserSession session, ArrayList<ECheckAccount> accounts, String detailJSON) {
        if (session == null) {
            throw new NullPointerException("Null session");
        }
        this.session = session;
        if (accounts == null) {
            throw new NullPointerException("Null accounts");
        }
        this.accounts = accounts;
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public ArrayList<ECheckAccount> getAccounts() {
        return this.accounts;
    }

    /**
     * The token accessor hands back the detail string.
     */
    @Override
    public String getToken() {
        return this.detailJSON;
    }

    @Override
    public UserSession getSession() {
        return this.session;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof EmitCheckState.AccountsSessionState) {
            EmitCheckState.AccountsSessionState accountsSessionState = (EmitCheckState.AccountsSessionState) object;
            // Two states are equal only when session, accounts list and detail string are all
            // equal by their own equals.
            if (this.session.equals(((DepositDetails) accountsSessionState).session) && this.accounts.equals(((DepositDetails) accountsSessionState).accounts) && this.detailJSON.equals(((DepositDetails) accountsSessionState).detailJSON)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The session hash is XORed with 1000003, then each step multiplies by 1000003 and XORs in
        // the next field's hash, so field order affects the result.
        return ((this.session.hashCode() ^ 1000003) * 1000003 ^ this.accounts.hashCode()) * 1000003 ^ this.detailJSON.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("Deposit{session=").append(this.session).append(", accounts=").append(this.accounts).append(", detailJSON=").append(this.detailJSON).append("}");
        return stringBuilder.toString();
    }
}
