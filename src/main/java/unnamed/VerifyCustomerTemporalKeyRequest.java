/*
 * Message for the verifyCustomerTemporalKey service at version 1.2. Its only content is a
 * registration body built from the channel, customer, security code, key type and captcha code.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.KeyType;

public class VerifyCustomerTemporalKeyRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomerTemporalKey";
    public static final String VERSION = "1.2";

    public CustomerRegistrationRequest body;

    public VerifyCustomerTemporalKeyRequest(ChannelElement channel,
                                            Customer customer,
                                            String securityCode,
                                            KeyType securityCodeKeyType,
                                            String capchaCode) {
        // The body is built once here, so later changes to these arguments are not reflected in
        // it.
        body = new CustomerRegistrationRequest(channel, customer, securityCode, securityCodeKeyType, capchaCode);

    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
