package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.entities.TransactionType;

/**
 * Body of a singular transaction: system user, source and target data and, for exchange
 * requests, the transaction type. Serializes under "singularTransaction", so a parent request
 * merges it with mergeFrom("singularTransaction", body).
 */
public class RequestBody2 extends JsonBuilderBase {
    public static final String ROOT_PATH = "singularTransaction";

    public SystemUser systemUser;
    public CustomerOperationRequest sourceDataTransaction;
    public TargetDataTransaction2 targetDataTransaction;
    public TransactionType transactionType;

    public RequestBody2() {
    }

    /**
     * Reads a stored singular transaction (its content, without the root key). A null json leaves
     * every field null.
     */
    public RequestBody2(JsonObject json) {
        if (json != null) {
            try {
                JsonObject wrapper = new JsonObject();
                wrapper.put(ROOT_PATH, json);
                this.json = wrapper;
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            systemUser = new SystemUser(json.optJsonObject("systemUser"));
            sourceDataTransaction = new CustomerOperationRequest(json.optJsonObject("sourceDataTransaction"));
            targetDataTransaction = new TargetDataTransaction2(json.optJsonObject("targetDataTransaction"));
        }
    }

    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".systemUser", systemUser);
        mergeFrom(ROOT_PATH + ".sourceDataTransaction", sourceDataTransaction);
        mergeFrom(ROOT_PATH + ".targetDataTransaction", targetDataTransaction);
        mergeFrom(ROOT_PATH + ".transactionType", transactionType);
    }
}
