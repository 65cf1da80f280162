/*
 * Builds the request message for processCheckDetailElectronicCessionRepudiate, version 1.1, with
 * no security section. The body is a CheckDetailRequest built from the customer string, the check
 * and the customer. The metadata carries the feature id. MessageBuilder reads all three through
 * the getters below.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class ElectronicCessionRepudiateService extends MessageBuilder {
    public static final String VERSION = "1.1";
    public static final String SERVICE_NAME = "processCheckDetailElectronicCessionRepudiate";
    public CheckDetailRequest body;
    public FeatureIdParams metadata;

    public ElectronicCessionRepudiateService(String customer, CheckDetail check, Customer customerId, String featureId) {
        this.body = new CheckDetailRequest(customer, check, customerId);
        this.metadata = new FeatureIdParams(featureId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        // This returns the literal rather than SERVICE_NAME, so the two must be changed together.
        return "processCheckDetailElectronicCessionRepudiate";
    }

    @Override
    @NonNull
    public String getVersion() {
        // As with the service name, this returns a literal that must stay equal to VERSION.
        return "1.1";
    }
}
