package unnamed;

/**
 * Body of LogMovementHistoryRequest: the account's customerOperationId, the generic parameters and
 * the movement type key. The filtered form also sends the date range (typed as dates) and the
 * amount range (as text) among the generic parameters.
 */
public class LogMovementHistoryBody extends JsonBuilderBase {
    public final String customerOperationId;
    public final GenericParamsBuilder genericParams;
    public final String typeMovement;

    public LogMovementHistoryBody(String customerOperationId, GenericParamsBuilder genericParams, String typeMovement) {
        this.customerOperationId = customerOperationId;
        this.genericParams = genericParams;
        this.typeMovement = typeMovement;
    }

    public LogMovementHistoryBody(String customerOperationId, GenericParamsBuilder genericParams, String typeMovement,
                                  String dateFrom, String dateTo, String amountFrom, String amountTo) {
        this(customerOperationId, genericParams, typeMovement);
        genericParams.setDateFrom(dateFrom);
        genericParams.setDateTo(dateTo);
        genericParams.setStringParam("amountFrom", amountFrom);
        genericParams.setStringParam("amountTo", amountTo);
    }

    @Override
    public void buildJson() {
        putValue("customerOperation.customerOperationId", customerOperationId);
        genericParams.setStringParam("typeMovement", typeMovement);
        mergeFrom("generic", genericParams);
    }
}
