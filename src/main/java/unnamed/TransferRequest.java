/*
 * Builds the body of a transfer between customer operations: the constructor nests the target
 * operation id and amount, the source operation id and the user id into one transaction object,
 * and puts the key into generic params. buildJson then merges both under "singularTransaction" and
 * "generic".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class TransferRequest extends BaseRequest {
   public RequestBody2 singularTransaction;
   public GenericParamsBuilder generic;

   public TransferRequest(String customerOperationId, String amount, String targetCustomerOperationId, String key, String userId) {
      CustomerOperationPermission permission = new CustomerOperationPermission();
      CustomerOperation targetOperation = new CustomerOperation();
      targetOperation.customerOperationId = targetCustomerOperationId;
      permission.customerOperation = targetOperation;
      Account account = new Account();
      // The permission already holds the target operation id when it is merged here, and it is
      // also kept in the field.
      account.mergeFrom("account.customerOperationPermission", permission);
      account.customerOperationPermission = permission;
      TargetAccountTransferData transferData = new TargetAccountTransferData();
      transferData.account = account;
      TargetDataTransaction2 targetData = new TargetDataTransaction2();
      targetData.targetDataAccountTransfer = transferData;
      // Target data receives both the transfer data and the amount, each as a field and as a JSON
      // value under "targetDataTransaction".
      targetData.mergeFrom("targetDataTransaction.targetDataAccountTransfer", transferData);
      targetData.amount = amount;
      targetData.putValue("targetDataTransaction.amount", amount);
      // The source side carries only its operation id.
      CustomerOperationRequest sourceData = new CustomerOperationRequest();
      CustomerOperation sourceOperation = new CustomerOperation();
      sourceOperation.customerOperationId = customerOperationId;
      sourceData.customerOperation = sourceOperation;
      // The transaction links the source data, the requesting user and the target data.
      RequestBody2 transaction = new RequestBody2();
      transaction.sourceDataTransaction = sourceData;
      SystemUser user = new SystemUser();
      user.userId = userId;
      transaction.systemUser = user;
      transaction.targetDataTransaction = targetData;
      this.singularTransaction = transaction;
      GenericParamsBuilder genericParams = new GenericParamsBuilder();
      genericParams.setKey(key);
      this.generic = genericParams;
   }

   @Override
   public void buildJson() {
      this.mergeFrom("singularTransaction", this.singularTransaction);
      this.mergeFrom("generic", this.generic);
   }
}
