/*
 * Request body made of pagination info and the executing operator. Both parts are required at
 * construction, and buildJson hands each to mergeFrom under its own key, pagination first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaginatedOperatorRequest extends JsonBuilderBase {
    @NotNull public final PaginationBody paginationInfo;
    @NotNull public final ExecutingOperatorBody executingOperatorId;

    public PaginatedOperatorRequest(@NotNull PaginationBody paginationBody, @NotNull ExecutingOperatorBody executingOperatorBody) {
        super();
        // The checks use the field names, so a null argument's error names paginationInfo or
        // executingOperatorId rather than the parameter.
        Intrinsics.checkNotNullParameter(paginationBody, "paginationInfo");
        Intrinsics.checkNotNullParameter(executingOperatorBody, "executingOperatorId");
        this.paginationInfo = paginationBody;
        this.executingOperatorId = executingOperatorBody;
    }

    @Override public void buildJson() {
        mergeFrom("paginationInfo", this.paginationInfo);
        mergeFrom("executingOperatorId", this.executingOperatorId);
    }
}
