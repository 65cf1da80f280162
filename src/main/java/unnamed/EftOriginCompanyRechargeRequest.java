/*
 * Gives MessageBuilder the massiveSelectEftOriginCompanyRecharge service name, version 1.0, and a
 * body built from the origin company and amount.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EftOriginCompanyRechargeRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectEftOriginCompanyRecharge";
    public static final String VERSION = "1.0";
    public EftOriginCompanyRechargeBody body;

    public EftOriginCompanyRechargeRequest(EftOriginCompany2 origin, String amount) {
        body = new EftOriginCompanyRechargeBody(origin, amount);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Only the body is supplied, so metadata and security are both null.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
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
}
