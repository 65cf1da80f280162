/*
 * A Step that turns an input id into an AcceptAgreementDetail. It asks the ECheckService, built
 * from the client and user contexts, for the check detail string and wraps that string. The same
 * service object is reused for every input.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionCallable implements Step {
    public final ECheckService transactionHelper;

    public TransactionCallable(ClientContext clientContext, UserSession userContext) {
        transactionHelper = new ECheckService(clientContext, userContext);
    }

    @Override
    public Object run( Object input ) throws CmmException {
        // The input must be a String, or the cast throws ClassCastException.
        String xotId = (String) input;
        // isHeccoEnabled runs before every fetch, once per processed input.
        transactionHelper.isHeccoEnabled();
        String checkDetailStr = transactionHelper.fetchCheckDetail( xotId );
        return new AcceptAgreementDetail( checkDetailStr );
    }


}
