/*
 * A transaction target record that can be read from JSON and written back through JsonBuilderBase.
 * The JSON constructor fills amount, using an empty string when absent, and builds three nested
 * objects from the matching optional children. buildJson writes only the amount and the account
 * transfer data under targetDataTransaction.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ReasonSent;

public class TargetDataTransaction2 extends JsonBuilderBase {

    public static final String ROOT_PATH = "targetDataTransaction";

    public String amount;

    public TargetDataTransaction2() {
    }

    public TargetDataTransaction2(JsonObject json) {
        // A null json leaves every field null.
        if (json != null) {
            amount = json.optString("amount", "");
            targetDataAccountTransfer = new TargetAccountTransferData(json.optJsonObject("targetDataAccountTransfer"));
            dataExecutionTransaction = new DataExecutionTransaction2(json.optJsonObject("dataExecutionTransaction"));
            reasonSent = new ReasonSent(json.optJsonObject("reasonSent"));
        }
    }

    public TargetAccountTransferData targetDataAccountTransfer;
    public DataExecutionTransaction2 dataExecutionTransaction;
    public ReasonSent reasonSent;

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".amount", amount);
        mergeFrom(ROOT_PATH + ".targetDataAccountTransfer", targetDataAccountTransfer);
    }
}
