/*
 * A Step that treats its input as a String code. It calls isHeccoEnabled on the helper, fetches
 * the check detail for that code, and wraps the detail in a RefundRequest. Input that is not a
 * String throws ClassCastException, and CmmException from the helper propagates.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionStep2 implements Step {

  public final ECheckService transactionHelper;

  public TransactionStep2(ClientContext clientContext, UserSession userSession) {

    transactionHelper = new ECheckService(clientContext, userSession);
  }

  @Override
  public Object run(Object data) throws CmmException {
    String code = (String) data;

    transactionHelper.isHeccoEnabled();
    String detail = transactionHelper.fetchCheckDetail(code);

    return new RefundRequest(detail);
  }
}
