/*
 * Builds a request body that pairs a fund, identified by an operation id, with a from/to date
 * range. buildJson merges both under fixed keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Fund;

public class FundOperationRequest extends JsonBuilderBase {

    public Fund idAccountCuotapartista;
    public GenericParamsBuilder generic;

    public FundOperationRequest(String operationId, String dateFrom, String dateTo) {
        idAccountCuotapartista = new Fund();
        idAccountCuotapartista.operationId = operationId;
        generic = new GenericParamsBuilder();
        generic.setDateFrom(dateFrom);
        generic.setDateTo(dateTo);
    }

    @Override
    public void buildJson() {
        mergeFrom("fund.operationId", idAccountCuotapartista);
        mergeFrom("generic", generic);
    }
}
