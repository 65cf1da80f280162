/*
 * Builds a request for the insertCustomerSelfEnrollment service at version 1.5, and the
 * AdhesionRequest given to the constructor is sent as the body.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Wrapper which export the service name of insertCustomerSelfEnrollment osp
 *
 */
public class InsertCustomerSelfEnrollmentService extends MessageBuilder {

    public static final String SERVICE_NAME = "insertCustomerSelfEnrollment";
    public static final String VERSION = "1.5";
    public AdhesionRequest body;

    public InsertCustomerSelfEnrollmentService(AdhesionRequest adhesion) {
        this.body = adhesion;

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

    /**
     * The request has no metadata or security section: both getters return null.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
