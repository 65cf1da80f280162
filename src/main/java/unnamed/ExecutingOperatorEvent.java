/*
 * Carries one ExecutingOperatorBody and, when buildJson runs, merges it into the JSON being built
 * under the key executingOperatorId. The constructor's null check makes a missing body fail at
 * construction instead of during building.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutingOperatorEvent extends JsonBuilderBase {

    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    public ExecutingOperatorEvent(@NotNull ExecutingOperatorBody executingOperatorId) {
        super();
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("executingOperatorId", this.executingOperatorId);
    }
}
