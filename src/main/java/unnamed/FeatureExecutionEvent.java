/*
 * Builds a JSON event for one feature run: the operator body is merged in as an object, and the
 * feature id is put as a plain value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FeatureExecutionEvent extends JsonBuilderBase {

    public @NotNull
    final String featureId;
    public @NotNull
    final ExecutingOperatorBody executingOperatorId;


    public FeatureExecutionEvent(@NotNull String featureId,
                                 @NotNull ExecutingOperatorBody executingOperatorId) {

        super();

        this.featureId = featureId;
        this.executingOperatorId = executingOperatorId;

    }

    @Override
    public void buildJson() {
        // Both fields are final and set in the constructor, so every call produces the same
        // content.
        mergeFrom("executingOperatorId", executingOperatorId);
        putValue("featureId", featureId);
    }

}
