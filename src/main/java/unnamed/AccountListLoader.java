/*
 * Given a check identifier, checks a timetable, fetches the user's check accounts and the check's
 * detail through one ECheckService, and wraps those results with the session in a DepositDetails.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public class AccountListLoader implements Step
{
    public final UserSession session;
    public final ECheckService transactionHelper;

    public AccountListLoader(ClientContext context, UserSession session)
    {
        this.session = session;
        this.transactionHelper = new ECheckService(context, session);
    }

    @Override
    public Object run(Object param) throws CmmException
    {
        // The parameter must be a String or the cast throws ClassCastException.
        String checkId = (String)param;
        // Comes first, so if it throws, neither fetch below runs.
        this.transactionHelper.validateTimetable("ECFID", "ECFFD", 2131955289);
        ArrayList<ECheckAccount> allAccounts = this.transactionHelper.fetchAccounts(2131954690);
        String decodedDetail = this.transactionHelper.fetchCheckDetail(checkId);
        return new DepositDetails(this.session, allAccounts, decodedDetail);
    }
}
