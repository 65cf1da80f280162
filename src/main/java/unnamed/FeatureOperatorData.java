/*
 * JSON body builder for a feature id and an executing operator body. Both are checked non-null at
 * construction, and buildJson merges the operator body before it adds the featureId string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureOperatorData extends JsonBuilderBase {
    @NotNull
    public final String featureId;
    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    public FeatureOperatorData(@NotNull String  featureId, @NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.featureId = featureId;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", executingOperatorId);
        putValue("featureId", featureId);
    }
}
