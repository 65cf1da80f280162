/*
 * Step that fetches check detail for an identification number through an ECheckService built from
 * the client context and user session, and wraps the response body in a RefuseReturn.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionStepFunction implements Step<String, RefuseReturn> {
    public final ECheckService transactionHelper;

    public TransactionStepFunction(ClientContext clientContext, UserSession userSession) {
        this.transactionHelper = new ECheckService(clientContext, userSession);
    }

    @Override
    public RefuseReturn run(String idNumber) throws CmmException {
        // Runs before fetchCheckDetail; a CmmException from either call propagates out of run.
        this.transactionHelper.isHeccoEnabled();
        String responseBody = this.transactionHelper.fetchCheckDetail(idNumber);
        return new RefuseReturn(responseBody);
    }
}
