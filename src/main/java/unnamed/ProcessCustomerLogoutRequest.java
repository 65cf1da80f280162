/*
 * Request message for the "processCustomerLogout" service, version "1.1", whose body is a single
 * Customer carrying the session token and customer id. It supplies no metadata or security
 * builders and returns null for both.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ProcessCustomerLogoutRequest extends MessageBuilder {
    public static final String VERSION = "1.1";
    public static final String SERVICE_NAME = "processCustomerLogout";
    public Customer customer;

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.customer;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    public ProcessCustomerLogoutRequest(String tokenValue, String customerId) {
        this.customer = new Customer();
        // The token goes through setTokenValue, while the id is written directly at
        // "customer.customerId".
        this.customer.setTokenValue(tokenValue);
        this.customer.putValue("customer.customerId", customerId);
    }
}
