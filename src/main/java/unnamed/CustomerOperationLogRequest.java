/*
 * Request body for logging customer operations. The constructor converts each log movement to JSON
 * right away and wraps the account id in a CustomerOperation. buildJson then merges the operation
 * and email data and adds the movements under logMovs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.custom.common.LogMovItem;

import java.util.List;

public class CustomerOperationLogRequest extends JsonBuilderBase {
    public CustomerOperation customerOperation;
    public EmailData email;
    public JsonArray logMovsJsonArray;
    public static final String LOG_MOVS = "logMovs";
    
    public CustomerOperationLogRequest(String idAccount, List<LogMovItem> logMovItems, EmailData emailData) {
        logMovsJsonArray = new JsonArray();

        // Null items are skipped, and a null list throws NullPointerException.
        for (LogMovItem logMov: logMovItems) {
            if (logMov != null) {
                logMov.buildJson();
                logMovsJsonArray.add(logMov.json);
            }
        }

        this.customerOperation = new CustomerOperation();
        this.customerOperation.customerOperationId = idAccount;
        this.email = emailData;
    }

    @Override
    public void buildJson() {
        mergeFrom("customerOperation", this.customerOperation);
        mergeFrom("email", this.email);
        putValue(LOG_MOVS, this.logMovsJsonArray);
    }
}
