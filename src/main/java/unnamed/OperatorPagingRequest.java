/*
 * Request builder that, in buildJson, merges the pagination body under "paginationInfo" and then
 * the executing operator body under "executingOperatorId".
 */
package unnamed;

public class OperatorPagingRequest extends JsonBuilderBase {

    public PaginationBody paginationInfo;
    public ExecutingOperatorBody executingOperatorId;

    public OperatorPagingRequest(PaginationBody paginationInfo, ExecutingOperatorBody executingOperatorId) {
        this.paginationInfo = paginationInfo;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public void buildJson() {
        mergeFrom("paginationInfo", paginationInfo);
        mergeFrom("executingOperatorId", executingOperatorId);
    }
}
