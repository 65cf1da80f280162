/*
 * Holds the transfer's five values as final fields and turns them into request parts on demand.
 * getBody returns an anonymous JsonBuilderBase whose buildJson writes the three body fields.
 * getMetadata wraps the functionality code and executing operator in a RequestHeader, and security
 * is null. The service name and version are constants.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for a transfer between two of the user's own accounts: debit and credit account numbers
 * and the amount in the body, the functionality code and the executing operator in the metadata.
 */
public class OwnTransferRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processAccountTransferOwnAccounts";
    public static final String VERSION = "1.0";

    public final String debitAccountNumber;
    public final String creditAccountNumber;
    public final String amount;
    public final String functionalityCode;
    public final String executingOperatorId;

    public OwnTransferRequest(String debitAccountNumber, String creditAccountNumber, String amount, String functionalityCode, String executingOperatorId) {
        this.debitAccountNumber = debitAccountNumber;
        this.creditAccountNumber = creditAccountNumber;
        this.amount = amount;
        this.functionalityCode = functionalityCode;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new builder is made on each call, and it reads the final fields only when buildJson
        // runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The dotted keys are passed to putValue exactly as written.
                putValue("debitAccount.number", debitAccountNumber);
                putValue("creditAccount.number", creditAccountNumber);
                // The amount is sent as the string it was given; nothing here formats or checks
                // it.
                putValue("amount", amount);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // The operator id is nested in its own ExecutingOperatorBody inside the header.
        return new RequestHeader(functionalityCode, new ExecutingOperatorBody(executingOperatorId));
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
