package unnamed;

import androidx.annotation.NonNull;

/**
 * Asks how many identity (RENAPER) validations a customer who is not yet adhered has used. Same body
 * and metadata as the adhered count query.
 */
public class NotAdheredCountRequest extends ServiceRequest2 {
    public static final String SERVICE_NAME = "singleSelectCustomerCountTocRenaper";
    public static final String VERSION = "1.0";

    public CustomerBody body;
    public RequestHeader medatada;

    public NotAdheredCountRequest(String identificationNumber, String identificationType, String userId) {
        this.body = new CustomerBody(identificationNumber, identificationType);
        this.medatada = new RequestHeader(userId);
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
        return medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
