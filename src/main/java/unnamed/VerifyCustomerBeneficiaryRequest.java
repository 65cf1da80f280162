/*
 * Describes the verifyCustomerBeneficiaryData service request at version 1.0, whose body is built
 * from a Customer and which sends no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class VerifyCustomerBeneficiaryRequest extends MessageBuilder {

    @NonNull
    @Override
    public String getServiceName() {
        // Matches SERVICE_NAME, but as a separate literal, so renaming the service means changing
        // both.
        return "verifyCustomerBeneficiaryData";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyCustomerBeneficiaryData";
    public CustomerState body;

    public VerifyCustomerBeneficiaryRequest(Customer customer) {

        super();
        // The customer is wrapped in a CustomerState, which supplies the request body.
        this.body = new CustomerState(customer);

    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Null for both metadata and security, so the request carries only a body.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
