/*
 * Builds the request message for the check electronic endorsement service, version 1.0. The
 * MessageBuilder base reads the message's body, metadata and security parts through the overridden
 * getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class CheckDetailEndorsementRequest extends MessageBuilder {
	public CheckDetail checkDetail;
	public SecurityHeader security;
	public FeatureIdParams metadata;
	public static final String SERVICE_NAME = "processCheckDetailElectronicEndorsement";
	public static final String VERSION = "1.0";

	public CheckDetailEndorsementRequest(CheckDetail checkDetail, SecurityHeader security, String featureId) {
        this.checkDetail = checkDetail;
        this.security = security;
        // The feature id is wrapped once here, so getMetadata returns the same FeatureIdParams on
        // every call.
        this.metadata = new FeatureIdParams(featureId);
    }

	@Override
	public JsonBuilderBase getBody() {
		// Returns whatever the public field holds at call time, so reassigning checkDetail changes
		// what is sent.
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
