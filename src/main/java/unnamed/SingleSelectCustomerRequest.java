/*
 * Service request carrying one Customer, wrapped in a CustomerState, under SERVICE_NAME and
 * VERSION. It has no metadata or security part, so both of those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class SingleSelectCustomerRequest extends ServiceRequest2 {
    public static final String SERVICE_NAME = "singleSelectCustomerCobis";
    public static final String VERSION = "1.0";

    public CustomerState body;

    public SingleSelectCustomerRequest(Customer body) {
        // Wrapped once here, so getBody returns the same CustomerState on every call until body is
        // reassigned.
        this.body = new CustomerState(body);
    }

    @Override
    public BaseRequest getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public BaseRequest getSecurity() {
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
