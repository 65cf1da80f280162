package unnamed;

/**
 * A request's metadata: the executing operator's id, and the feature it runs when one is given.
 */
public class RequestHeader extends BaseRequest {

    public String featureId;
    public ExecutingOperatorBody executingOperatorId;

    public RequestHeader(String executingOperatorId) {
        this(null, new ExecutingOperatorBody(executingOperatorId));
    }

    public RequestHeader(String featureId, ExecutingOperatorBody executingOperatorId) {
        this.featureId = featureId;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", executingOperatorId);
        putValue("featureId", featureId);
    }
}
