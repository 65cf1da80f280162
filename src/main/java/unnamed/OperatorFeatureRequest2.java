/*
 * Builds a JSON request that puts the executing operator id, wrapped in an ExecutingOperatorBody,
 * under executingOperatorId, and the rol value under featureId.
 */
package unnamed;

public class OperatorFeatureRequest2 extends JsonBuilderBase {
    public static final String FEATUREID_PATH = "featureId";
    public String executingOperatorId;
    public String rol;

    public OperatorFeatureRequest2(String executingOperatorId, String rol){
        this.executingOperatorId = executingOperatorId;
        this.rol = rol;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", new ExecutingOperatorBody(this.executingOperatorId));
        putValue(FEATUREID_PATH, this.rol);
    }
}
