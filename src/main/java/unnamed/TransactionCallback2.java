/*
 * Step that reads a transaction id, calls isHeccoEnabled and discards the result, fetches the
 * check detail through ECheckService and wraps the returned string in AcceptDetails.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public class TransactionCallback2 implements Step {

  public final ECheckService transactionHelper;

  public TransactionCallback2(ClientContext ctx, UserSession userSession) {
    this.transactionHelper = new ECheckService(ctx, userSession);
  }


  @Override public Object run(Object o) throws CmmException {
    // The input must be a String, or the cast throws ClassCastException.
    String transactionId = (String) o;
    transactionHelper.isHeccoEnabled();
    String accountId = transactionHelper.fetchCheckDetail(transactionId);

    return new AcceptDetails(accountId);
  }
}
