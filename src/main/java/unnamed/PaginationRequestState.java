/*
 * Builds the JSON body of a paginated request. The pagination and executing-operator objects are
 * merged under their own keys, and the feature id is stored as a plain value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaginationRequestState extends JsonBuilderBase {

    @NotNull public final PaginationBody paginationInfo;

    @NotNull public final ExecutingOperatorBody executingOperatorId;

    @NotNull public final String featureId;

    public PaginationRequestState(
            @NotNull PaginationBody paginationInfo,
            @NotNull ExecutingOperatorBody executingOperatorId,
            @NotNull String featureId) {
        // These checks throw at construction, so buildJson always sees three non-null fields.
        Intrinsics.checkNotNullParameter(paginationInfo, "paginationInfo");
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        this.paginationInfo = paginationInfo;
        this.executingOperatorId = executingOperatorId;
        this.featureId = featureId;
    }

    @Override
    public void buildJson() {
        mergeFrom("paginationInfo", this.paginationInfo);
        mergeFrom("executingOperatorId", this.executingOperatorId);
        putValue("featureId", this.featureId);
    }
}
