package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ExecutingOperatorData extends JsonBuilderBase {
    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    public ExecutingOperatorData(@NotNull ExecutingOperatorBody executingOperatorId) {
        // Null is rejected up front, so buildJson always has a body to merge under
        // "executingOperatorId".
        NullChecks.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", this.executingOperatorId);
    }
}
