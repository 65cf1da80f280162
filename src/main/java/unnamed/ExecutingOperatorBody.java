/*
 * A JSON request body holding a single value, the executing operator id.
 */
package unnamed;

public class ExecutingOperatorBody extends JsonBuilderBase {

    public static final String EXE_OP_ID = "executingOperatorId";
    public String executingOperatorId;

    public ExecutingOperatorBody(String executingOperatorId) {
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {

        // The value is written under the key executingOperatorId when the base class asks for the
        // JSON.
        this.putValue(EXE_OP_ID, executingOperatorId);

    }
}
