/*
 * A message whose three parts are returned straight from its fields: the body is the check detail,
 * the security part is the given header, and the metadata is a FeatureIdParams built from the
 * feature id. The service name and version are fixed constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Request that gives an e-check in cession, version 1.1, with the check detail (carrying the
 * cession) as body and the soft-token security header.
 */
public class CheckDetailCessionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicCession";
    public static final String VERSION = "1.1";

    /**
     * These fields are public and not final, so each getter returns whatever is assigned when it
     * is called, including changes made after construction.
     */
    public CheckDetail checkDetail;
    public SecurityHeader security;
    public FeatureIdParams metadata;

    public CheckDetailCessionRequest(CheckDetail checkDetail, SecurityHeader security, String featureId) {
        this.checkDetail = checkDetail;
        this.security = security;
        this.metadata = new FeatureIdParams(featureId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // The CheckDetail itself acts as the body builder and is returned as it is.
        return checkDetail;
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
