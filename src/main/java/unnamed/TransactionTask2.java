/*
 * Turns a payment id into a RescueDetail holding the URL fetched by an ECheckService built from
 * the given context and session.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionTask2 implements Step<String, RescueDetail> {

    public final ECheckService transactionHelper;

    public TransactionTask2(ClientContext clientContext, UserSession userSession) {
        transactionHelper = new ECheckService(clientContext, userSession);
    }

    @Override
    public RescueDetail run(String paymentId) throws CmmException {
        // Runs before the fetch; a CmmException from either call propagates out of run.
        transactionHelper.validateTimetable("ECFIV", "ECFFV", R.string.cobros_prestamos_dl_rescue_title_url_failure);
        String url = transactionHelper.fetchCheckDetail(paymentId);
        return new RescueDetail(url);
    }
}
