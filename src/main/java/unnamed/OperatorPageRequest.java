/*
 * Request body made of optional pagination data and the id of the operator running the request.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OperatorPageRequest extends JsonBuilderBase {
    @Nullable
    public final PaginationBody paginationInfo;
    @NotNull
    public final String executingOperatorId;

    public OperatorPageRequest(@Nullable PaginationBody paginationInfo, @NotNull String executingOperatorId) {
        super();

        this.paginationInfo = paginationInfo;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        // Passes paginationInfo as given, null included, and wraps the operator id in its own body
        // object under executingOperatorId.
        this.mergeFrom("paginationInfo", this.paginationInfo);
        this.mergeFrom("executingOperatorId", new ExecutingOperatorBody(this.executingOperatorId));
    }
}
