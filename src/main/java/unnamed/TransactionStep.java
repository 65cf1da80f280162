/*
 * Step implementation that treats its input as a check id, fetches that check's detail through an
 * ECheckService built from the given context and session, and wraps the result in a
 * RepudiateDetail.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionStep implements Step {
    public final ECheckService transactionHelper;

    public TransactionStep(ClientContext clientContext, UserSession userSession) {
        this.transactionHelper = new ECheckService(clientContext, userSession);
    }

    @Override // unnamed.Step
    public Object run(Object data) throws CmmException {
        String checkId = (String) data;
        this.transactionHelper.isHeccoEnabled();
        return new RepudiateDetail(this.transactionHelper.fetchCheckDetail(checkId));
    }
}
