package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the applications (subscription and rescue requests) of a mutual fund account in a
 * date range. The body is the same fund/operation/date-range body as the movements history;
 * DelegatingCallback8 stores the "fundApplications" of the answer.
 */
public class FundApplicationsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectFundApplication";
    public static final String VERSION = "1.0";

    public FundOperationRequest2 body;

    /**
     * The four arguments are passed to the body in the order given: fund id (may be empty), mutual
     * fund operation id, date from, date to.
     */
    public FundApplicationsRequest(String fundId, String operationId, String dateFrom, String dateTo) {
        this.body = new FundOperationRequest2(fundId, operationId, dateFrom, dateTo);
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
