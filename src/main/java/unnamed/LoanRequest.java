/*
 * Request body builder whose buildJson merges the debit account under "account" and then the
 * fixedTerm payload under "loan".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;

public class LoanRequest extends JsonBuilderBase{

    public static final String DEBIT_ACCOUNT_PATH = "account";
    public static final String FIXED_TERM_PATH = "loan";
    public Account debitAccount;
    public LoanPayload fixedTerm;

    public LoanRequest(Account debitAccount, LoanPayload fixedTerm) {
        this.debitAccount = debitAccount;
        this.fixedTerm = fixedTerm;
    }

    @Override
    public void buildJson() {
        mergeFrom(DEBIT_ACCOUNT_PATH, debitAccount);
        mergeFrom(FIXED_TERM_PATH, fixedTerm);
    }
}
