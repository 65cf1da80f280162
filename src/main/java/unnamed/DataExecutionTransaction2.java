package unnamed;

/**
 * Execution data of a transfer or currency operation, under the "dataExecutionTransaction" root.
 * Values are put under their dotted keys by the callers, so building adds nothing.
 */
public class DataExecutionTransaction2 extends JsonBuilderBase {

    public static final String ROOT_PATH = "dataExecutionTransaction";

    public String amount;
    public String totalAmount;
    public String perceptionAmount;
    public String perceptionRG;
    public String incomeTaxAmount;
    public String coreReferenceNumber;
    public String concept;

    public DataExecutionTransaction2() {
    }

    /**
     * A null json leaves every field null. Only amount, coreReferenceNumber and concept are read; a
     * missing one becomes "".
     */
    public DataExecutionTransaction2(JsonObject json) {
        if (json != null) {
            amount = json.optString("amount", "");
            coreReferenceNumber = json.optString("coreReferenceNumber", "");
            concept = json.optString("concept", "");
        }
    }

    @Override
    public void buildJson() {
    }
}
