/*
 * Callback for a security-header lookup. On success it sends a singular-transaction request built
 * from the header and the values captured at construction. On failure it reports an empty result
 * to the ReceiptCallback. The sent request's outcome goes to a ForwardingListener10 that holds
 * this callback, which keeps the listener and the other values reachable at that stage.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.entities.TransactionType;

public class SecurityHeaderCallback implements ResultCallback2 {
    public final CustomerOperationRequest connection;
    public final TargetDataTransaction2 dataSource;
    public final TransactionType transactionType;
    public final SystemUser systemUser;
    public final String token;
    public final ReceiptCallback listener;

    public SecurityHeaderCallback(CustomerOperationRequest customerOperationRequest, TargetDataTransaction2 targetDataTransaction2, TransactionType transactionType, SystemUser systemUser, String tokenValue, ReceiptCallback receiptCallback) {
        this.connection = customerOperationRequest;
        this.dataSource = targetDataTransaction2;
        this.transactionType = transactionType;
        this.systemUser = systemUser;
        this.token = tokenValue;
        this.listener = receiptCallback;
    }

    @Override
    public void onError(CMMError cmmError) {
        // The error details are dropped; the listener only learns that no result arrived.
        CommonHelpers.deliverEmptyResult(this.listener);
    }

    @Override
    public void onSuccess(Object successValue) {
        // The success value must be a SecurityHeader, or the cast throws.
        SecurityHeader securityHeader = (SecurityHeader) successValue;
        // The request carries the current user id and is sent asynchronously, so onSuccess returns
        // before the transaction finishes.
        BSRequestManager.sendRequestAsync(new ProcessSingularTransactionRequest(BanelcoSessionHelper.getUserId(), this.connection, this.dataSource, this.transactionType, this.systemUser, this.token, securityHeader).buildMessage("node57z@org.example.RF.13.20@PR.58@DB-MB-BI"), new ForwardingListener10(this));
    }
}
