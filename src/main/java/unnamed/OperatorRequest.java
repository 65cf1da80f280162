/*
 * Builds request JSON holding only the executing operator body under executingOperatorId; the
 * constructor's Kotlin null check rejects a null body, so buildJson always has an object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorRequest extends JsonBuilderBase {

    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    @Override
    public void buildJson() {
        this.putObject("executingOperatorId", executingOperatorId);
    }

    public OperatorRequest(@NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.executingOperatorId = executingOperatorId;
    }
}
