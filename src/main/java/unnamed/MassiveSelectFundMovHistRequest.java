/*
 * Describes a call to the massiveSelectFundMovHist service, version 1.4. Its body is a
 * FundOperationRequest2 built from the session token, fechaDesde, fechaHasta and fondos given to
 * the constructor. It sends no metadata or security section, as both of those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectFundMovHistRequest extends ServiceRequest2 {

    public static final String SERVICE_NAME = "massiveSelectFundMovHist";
    public static final String VERSION = "1.4";

    public FundOperationRequest2 body;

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

    public MassiveSelectFundMovHistRequest(String sessionToken, String fechaDesde, String fechaHasta, String fondos) {
        this.body = new FundOperationRequest2(sessionToken, fechaDesde, fechaHasta, fondos);
    }

    @Override
    public BaseRequest getBody() {
        return body;
    }

    @Override
    public BaseRequest getMetadata() {
        return null;
    }

    @Override
    public BaseRequest getSecurity() {
        return null;
    }
}
