/*
 * Event carrying a feature id and an executing-operator body. buildJson merges the body under
 * "executingOperatorId" and then puts the id as "featureId".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FeatureOperatorEvent extends JsonBuilderBase {

    @NotNull
    public final String featureId;

    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    public FeatureOperatorEvent(@NotNull String featureId, @NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        this.featureId = featureId;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", executingOperatorId);
        putValue("featureId", featureId);
    }

}
