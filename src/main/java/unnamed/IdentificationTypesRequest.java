package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the list of identification types (DNI, LE, ...). It has no parameters; the reply
 * holds the list under "identificationTypes" (see GetIdTypesRes), each entry wrapping an
 * "identificationType" object.
 */
public class IdentificationTypesRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "getIdTypes";
    public static final String VERSION = "1.0";

    @Override
    public JsonBuilderBase getBody() {
        // The request carries no body.
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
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
