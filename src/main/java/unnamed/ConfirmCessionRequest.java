package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

/**
 * Step that takes a check identifier and returns its fetched detail wrapped in an
 * AcceptCessionResult.
 */
public class ConfirmCessionRequest implements Step {
    public final ECheckService transactionHelper;

    public ConfirmCessionRequest(ClientContext clientContext, UserSession userSession) {
        this.transactionHelper = new ECheckService(clientContext, userSession);
    }

    @Override
    public Object run(Object input) throws CmmException {
        // The input must be a String. Any other type throws ClassCastException.
        String checkId = (String) input;
        this.transactionHelper.isHeccoEnabled();
        return new AcceptCessionResult(this.transactionHelper.fetchCheckDetail(checkId));
    }
}
