/*
 * Builds the accept message for an e-check. The constructor wraps the check detail, customer and
 * signatories into a CheckDetailRequest4, and the getters supply the service name, version and
 * body that MessageBuilder works from.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request with which the issuer of an electronic check presented for clearing accepts it; the
 * signatories go under "checkDetail.signatories". Only the body is sent.
 */
public class CheckDetailSignatoryRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicClearingAccept";
    public static final String VERSION = "1.1";
    /**
     * Created once in the constructor; getBody returns this same instance.
     */
    public CheckDetailRequest4 body;

    public CheckDetailSignatoryRequest(CheckDetail checkDetail, Customer customer, JsonArray signatories) {
        this.body = new CheckDetailRequest4(checkDetail, customer, signatories);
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

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        // No security header is built for this request, and getMetadata likewise returns null.
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }
}
