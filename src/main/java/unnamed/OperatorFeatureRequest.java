/*
 * Builds a request body naming a feature and the executing operator: buildJson merges the operator
 * object under executingOperatorId and puts the feature id under featureId. The constructor
 * rejects null for either argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorFeatureRequest extends JsonBuilderBase {

  @NotNull
  public final String featureId;
  @NotNull
  public final ExecutingOperatorBody executingOperatorId;

  public OperatorFeatureRequest(@NotNull String featureId, @NotNull ExecutingOperatorBody executingOperatorId) {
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
