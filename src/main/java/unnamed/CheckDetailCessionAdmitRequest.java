/*
 * Builds a request for the processCheckDetailElectronicCessionAdmit service at version 1.1. The
 * constructor wraps the check detail and customer into the body and the feature id into the
 * metadata. MessageBuilder then reads these parts back through the getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class CheckDetailCessionAdmitRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicCessionAdmit";
    public static final String VERSION = "1.1";
    public CheckDetailNotification body;
    public FeatureIdParams metadata;

    public CheckDetailCessionAdmitRequest(CheckDetail checkDetail, Customer customer, String featureId) {
        this.body = new CheckDetailNotification(checkDetail, customer);
        this.metadata = new FeatureIdParams(featureId);
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        // Returns the same text as VERSION, written out as a literal.
        return "1.1";
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    /**
     * Always null, because this request supplies no security block.
     */
    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
