/*
 * Builds a version 1.0 service request named by SERVICE_NAME, carrying origin and dni in a
 * CustomerBody and idRequest in a RequestHeader as its metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectCustomerRequest2 extends ServiceRequest2 {
    public static final String SERVICE_NAME = "singleSelectCustomerTocRenaperAdheredCount";
    public static final String VERSION = "1.0";

    public CustomerBody body;
    public RequestHeader medatada;

    public SingleSelectCustomerRequest2(String origin, String dni, String idRequest) {
        this.body = new CustomerBody(origin, dni);
        this.medatada = new RequestHeader(idRequest);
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
    public BaseRequest getBody() {
        return this.body;
    }

    @Override
    public BaseRequest getMetadata() {
        return this.medatada;
    }

    @Override
    public BaseRequest getSecurity() {
        // The request has no security part, so callers receive null here.
        return null;
    }
}
