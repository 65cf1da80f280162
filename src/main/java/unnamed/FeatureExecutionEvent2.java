/*
 * Builds a JSON payload from a feature id and an ExecutingOperatorBody, both checked non-null at
 * construction. buildJson merges the body as a nested object under executingOperatorId and then
 * puts the id as a plain value under featureId.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureExecutionEvent2 extends JsonBuilderBase {

    @NotNull
    public final ExecutingOperatorBody executingOperatorId;
    @NotNull
    public final String featureId;

    public FeatureExecutionEvent2(@NotNull String featureId, @NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.featureId = featureId;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("executingOperatorId", this.executingOperatorId);
        this.putValue("featureId", this.featureId);
    }
}
