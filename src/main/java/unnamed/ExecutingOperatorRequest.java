/*
 * Builds request JSON by handing the ExecutingOperatorBody to mergeFrom under the
 * executingOperatorId key.
 */
package unnamed;

public class ExecutingOperatorRequest extends JsonBuilderBase {

    /**
     * The key is kept in one constant so buildJson and any other user share the same path.
     */
    public static final String EXECUTING_OPERATOR_ID_PATH = "executingOperatorId";

    public ExecutingOperatorBody executingOperatorId;

    public ExecutingOperatorRequest(ExecutingOperatorBody executingOperatorId) {
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom(EXECUTING_OPERATOR_ID_PATH, executingOperatorId);
    }
}
