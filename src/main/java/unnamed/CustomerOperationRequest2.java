/*
 * Builds a request body from five sections, each filled in the constructor from one argument. The
 * account number becomes the operation id under the account's customer operation permission, and
 * the product id becomes the related operation id in the loan section. The other three sections
 * hold a query operation type parameter, a channel mnemonic and a system user id. buildJson then
 * merges each section into this builder under its own top-level key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.CustomerOperationRelated;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerOperationRequest2 extends JsonBuilderBase {

    public Account account;
    public LoanSection loan;
    public GenericParamsBuilder generic;

    public ChannelElement channel;
    public SystemUser systemUser;

    public CustomerOperationRequest2(String accountNro, String productId,
                                     String queryOperationType, String originationChannel, String userId) {
        this.account = new Account();
        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        CustomerOperation customerOperation = new CustomerOperation();
        // accountNro is stored as the operationId of the permission's operation, not in a field of
        // the account itself.
        customerOperation.operationId = accountNro;
        customerOperationPermission.customerOperation = customerOperation;

        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;
        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;

        loan = new LoanSection();
        CustomerOperationRelated customerOperationRelated = new CustomerOperationRelated();
        // productId goes to the loan section as the related operation's id, separate from the
        // account's operation id.
        customerOperationRelated.operationId = productId;
        loan.mergeFrom("loan.customerOperationRelated", customerOperationRelated);

        generic = new GenericParamsBuilder();
        generic.setStringParam("queryOperationType", queryOperationType);

        channel = new ChannelElement();
        // The mnemonic is stored under the full dotted key channel.identificationChannel.mnemonic.
        channel.putValue("channel.identificationChannel.mnemonic", originationChannel);

        systemUser = new SystemUser();
        systemUser.userId = userId;
    }

    @Override
    public void buildJson() {
        // The channel section is written under the key executingChannel, not channel.
        mergeFrom("account", this.account);
        mergeFrom("executingChannel", this.channel);
        mergeFrom("generic", this.generic);
        mergeFrom("loan", this.loan);
        mergeFrom("systemUser", this.systemUser);
    }
}
