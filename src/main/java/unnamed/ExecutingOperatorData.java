/*
 * Wraps one executing-operator body and writes it into JSON under a single key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutingOperatorData extends JsonBuilderBase {
    @NotNull
    public final ExecutingOperatorBody executingOperatorId;

    public ExecutingOperatorData(@NotNull ExecutingOperatorBody executingOperatorId) {
        // A null body throws here, so buildJson never merges null.
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("executingOperatorId", this.executingOperatorId);
    }
}
