/*
 * Step that takes a check id, checks the e-check time window, fetches the accounts and the check
 * detail, and wraps them with the session in a SessionAccountsGuard.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public class ECheckAccountsStep implements Step<String, Object> {

    public final UserSession session;
    public final ECheckService transactionHelper;

    public ECheckAccountsStep(final ClientContext context, final UserSession session) {
        this.session = session;
        transactionHelper = new ECheckService(context, session);
    }

    @Override
    public Object run(final String input) throws CmmException {

        final String checkId = input;
        // Runs before both fetches, so any exception it raises ends the step before accounts or
        // the check detail are requested.
        transactionHelper.validateTimetable("ECFIV", "ECFFV", R.string.ERR_TRANSFER_OUT_OF_TIME);
        final ArrayList<ECheckAccount> accounts = transactionHelper.fetchAccounts(R.string.ERR_FETCH_ACCOUNT_CHECK);
        final String image = transactionHelper.fetchCheckDetail(checkId);
        return new SessionAccountsGuard(session, accounts, image);
    }
}
