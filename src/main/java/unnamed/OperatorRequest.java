package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Request body that holds only the executing operator, written under one key.
 */
public final class OperatorRequest extends JsonBuilderBase {

    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    @Override
    public void buildJson() {
        this.putValue("executingOperatorId", executingOperatorId);
    }

    public OperatorRequest(@NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        Intrinsics.g(executingOperatorId, "executingOperatorId");
        this.executingOperatorId = executingOperatorId;
    }
}
