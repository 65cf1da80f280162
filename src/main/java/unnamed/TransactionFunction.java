/*
 * Pipeline step that takes a String, fetches its check detail through an ECheckService built from
 * the given context and session, and wraps the result in DetailData.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionFunction implements Step {
    public final ECheckService transactionHelper;

    public TransactionFunction(ClientContext context, UserSession session) {
        this.transactionHelper = new ECheckService(context, session);
    }

    @Override
    public Object run(Object obj) throws CmmException {
        // Input other than a String throws ClassCastException.
        String input = (String) obj;
        return new DetailData(this.transactionHelper.fetchCheckDetail(input));
    }
}
