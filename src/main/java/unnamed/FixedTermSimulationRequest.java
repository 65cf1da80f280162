/*
 * Builds a fixed-term loan simulation request for the processLoanFixedTermSimulation service,
 * version 1.2. The constructor assembles the debit account, the fixed-term payload and the
 * operator metadata once. getBody and getMetadata wrap them in fresh request objects on each call,
 * and no security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;

public class FixedTermSimulationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processLoanFixedTermSimulation";
    public static final String VERSION = "1.2";
    public Account debitAccount;
    public ExecutingOperatorBody executingOperatorId;
    public LoanPayload fixedTerm;

    /**
     * operatorId becomes the executing-operator metadata, customerOperationId goes on the debit
     * account, and registry, operation and subproductName fill the fixed-term payload.
     */
    public FixedTermSimulationRequest(String operatorId, String customerOperationId, String registry, String operation, String subproductName) {
        // The operation id is nested as account, then permission, then operation.
        Account account = new Account();
        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationId;
        customerOperationPermission.customerOperation = customerOperation;
        // The permission is stored both through putValue under the key
        // "account.customerOperationPermission" and in the public field, so either path reaches
        // the same object.
        account.putValue("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;
        this.debitAccount = account;
        // The fourth payload value is always an empty string.
        this.fixedTerm = new LoanPayload(registry, operation, subproductName, "");
        this.executingOperatorId = new ExecutingOperatorBody(operatorId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new LoanRequest is made per call, so changes to the fields before the call are
        // included.
        return new LoanRequest(this.debitAccount, this.fixedTerm);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorRequest(this.executingOperatorId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        // This literal matches VERSION; change both together.
        return "1.2";
    }
}
