/*
 * Pipeline step that turns a transaction ID into a RefuseCession. It fetches that transaction's
 * check detail through an ECheckService built from the client context and session, then wraps the
 * result.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionResultMapper implements Step {

    public final UserSession session;
    public final ECheckService transactionHelper;

    public TransactionResultMapper(ClientContext clientContext, UserSession session) {
        this.session = session;
        this.transactionHelper = new ECheckService(clientContext, session);
    }

    @Override
    public Object run(Object o) throws CmmException {
        String transactionID = (String) o;

        String checkDetail = transactionHelper.fetchCheckDetail(transactionID);

        return new RefuseCession(checkDetail);
    }
}
