/*
 * Request message for the deleteCoordinatesCardSchema service, version 1.1. Its body carries the
 * customer and system user parameters, and it supplies no metadata or security builders.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class DeleteCoordinatesCardRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "deleteCoordinatesCardSchema";
    public static final String VERSION = "1.1";

    public CustomerRequestParams body;

    public DeleteCoordinatesCardRequest(Customer customer, SystemUser user) {
        // The body is built once here, so getBody returns the same instance on every call.
        body = new CustomerRequestParams(customer, user);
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
