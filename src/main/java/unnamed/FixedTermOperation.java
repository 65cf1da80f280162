package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;

/**
 * Request that constitutes a fixed term (plazo fijo) from the simulated loan: the body is the
 * debit account, the loan payload, the step key and the chosen fixed term type (FixedTermRequest);
 * the executing operator goes in the metadata.
 */
public class FixedTermOperation extends MessageBuilder {
    public static final String SERVICE_NAME = "processLoanFixedTerm";
    public static final String VERSION = "1.0";

    public FixedTermRequest body;
    public ExecutingOperatorBody executingOperatorId;

    public FixedTermOperation(Account account, LoanPayload payload, ExecutingOperatorBody executingOperator, String key, FixedTermTypeItem fixedTermTypeItem) {
        this.body = new FixedTermRequest(account, payload, key, fixedTermTypeItem);
        this.executingOperatorId = executingOperator;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
        return VERSION;
    }
}
