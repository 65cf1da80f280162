/*
 * Builds the message for the "massiveSelectInsuranceByCustomer" service, version "1.0". The class
 * adds nothing but the service name and version: body, metadata and security all return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectInsuranceByCustomerRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectInsuranceByCustomer";
    public static final String VERSION = "1.0";

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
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
}
