/*
 * Step that turns payment data into a check detail response. It asks the ECheckService, built from
 * the client context and session, for the check detail text and wraps that text in
 * CheckDetailResponse.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class SignedTransactionHandler implements Step {

    public final ECheckService transactionHelper;

    public SignedTransactionHandler(ClientContext clientContext, UserSession userSession) {
        this.transactionHelper = new ECheckService(clientContext, userSession);
    }

    @Override
    public Object run(Object paymentDataObj) throws CmmException {
        // A non-String input throws ClassCastException here, before any service call.
        String paymentData = (String) paymentDataObj;

        transactionHelper.isHeccoEnabled();

        String checkDetail = transactionHelper.fetchCheckDetail(paymentData);
        CheckDetailResponse detailResponse = new CheckDetailResponse(checkDetail);

        return detailResponse;
    }
}
