/*
 * One step that takes a transaction id and returns the fetched check detail wrapped in a
 * CancelRefundValue, using an ECheckService built per handler.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionServiceHandler implements Step {
    public final ECheckService transactionHelper;

    public TransactionServiceHandler(ClientContext context, UserSession session) {
        this.transactionHelper = new ECheckService(context, session);
    }

    @Override
    public Object run(Object request) throws CmmException {
        // The request must be a String, or this cast throws before the service is called.
        String transactionId = (String) request;
        transactionHelper.isHeccoEnabled();
        String result = transactionHelper.fetchCheckDetail(transactionId);
        return new CancelRefundValue(result);
    }
}
