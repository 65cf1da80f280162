/*
 * Describes one service call that accepts a check devolution, built from a check, a customer, a
 * security header and a feature id. The constructor wraps these into body, metadata and security
 * parts. The MessageBuilder overrides return those parts together with a fixed service name and
 * version, so the base class can assemble the message.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class ElectronicDevolutionAcceptRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processCheckDetailElectronicDevolutionAccept";
    public static final String VERSION = "1.1";

    public CheckDetailRequest2 body;
    public FeatureIdParams metadata;
    public SecurityHeader security;

    /**
     * Each part is created once here, and the getters return these same objects on every call.
     */
    public ElectronicDevolutionAcceptRequest(CheckDetail checkDetail,
                                      Customer customer,
                                      SecurityHeader securityHeader,
                                      String featureId) {
        body = new CheckDetailRequest2(checkDetail, customer);
        metadata = new FeatureIdParams(featureId);
        security = securityHeader;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return security;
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
