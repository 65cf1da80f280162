package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Request with which the issuer ("owner") of an electronic check presented for clearing repudiates
 * it. The typed comment travels as the check's rejection description; only the body is sent.
 */
public class CheckDetailOwnerRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailElectronicClearingRepudiate";
    public static final String VERSION = "1.1";
    public CheckDetailRequest body;

    public CheckDetailOwnerRequest(String comment, CheckDetail checkDetail, Customer customer) {
        this.body = new CheckDetailRequest(comment, checkDetail, customer);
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
