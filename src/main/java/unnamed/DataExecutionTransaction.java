package unnamed;

/**
 * Execution data of a currency operation, under the "dataExecutionTransaction" root. Callers keep
 * each value both in its field and under its dotted key, so building adds nothing.
 */
public class DataExecutionTransaction extends JsonBuilderBase {

    public static final String ROOT_PATH = "dataExecutionTransaction";

    public String amount;
    public String totalAmount;
    public String perceptionAmount;
    public String perceptionRG;
    public String incomeTaxAmount;

    public DataExecutionTransaction() {
    }

    @Override
    public void buildJson() {
    }
}
