/*
 * Builds the request JSON by nesting every part under singularTransaction. buildJson merges the
 * source, target, type and system-user builders, each under its own ROOT_PATH key, and writes the
 * token as a plain value.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.entities.TransactionType;

/**
 * Body of processSingularTransactionExchAndTkt: one singular transaction made of the source
 * operation, the target data, the transaction type and the system user, with the token that
 * authorises it.
 */
public class ProcessSingularTransactionBody extends JsonBuilderBase {
    public static final String ROOT_PATH = "singularTransaction";

    public final CustomerOperationRequest sourceData;
    public final TargetDataTransaction2 targetData;
    public final TransactionType transactionType;
    public final SystemUser systemUser;
    public final String token;

    public ProcessSingularTransactionBody(CustomerOperationRequest sourceData, TargetDataTransaction2 targetData,
                                         TransactionType transactionType, SystemUser systemUser, String token) {
        this.sourceData = sourceData;
        this.targetData = targetData;
        this.transactionType = transactionType;
        this.systemUser = systemUser;
        this.token = token;
    }

    @Override
    public void buildJson() {
        // Each key is ROOT_PATH, a dot and the part's own root, for example
        // singularTransaction.<CustomerOperationRequest.ROOT_PATH>, so the four parts sit side by
        // side inside one object.
        mergeFrom(ROOT_PATH + "." + CustomerOperationRequest.ROOT_PATH, sourceData);
        mergeFrom(ROOT_PATH + "." + TargetDataTransaction2.ROOT_PATH, targetData);
        mergeFrom(ROOT_PATH + "." + TransactionType.ROOT_PATH, transactionType);
        mergeFrom(ROOT_PATH + "." + SystemUser.ROOT_PATH, systemUser);
        // The token is not a builder, so it is written directly under token.value inside
        // singularTransaction.
        putValue(ROOT_PATH + ".token.value", token);
    }
}
