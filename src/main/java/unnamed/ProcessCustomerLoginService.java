/*
 * Describes the processCustomerLogin service call, version 1.1, to the MessageBuilder base. Its
 * body is a ChannelCustomerRequest that pairs the channel mnemonic with the given customer id. It
 * supplies no security or metadata sections.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProcessCustomerLoginService extends MessageBuilder {

    public static final String SERVICE_NAME = "processCustomerLogin";
    public static final String VERSION = "1.1";
    public ChannelCustomerRequest processCustomerLoginBody;


    public ProcessCustomerLoginService(String customerId) {
        // The channel mnemonic is fetched from BanelcoSessionHelper at construction time, not at
        // each getBody call.
        this.processCustomerLoginBody = new ChannelCustomerRequest(BanelcoSessionHelper.getChannelMnemonic(), customerId);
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

    @Override
    public JsonBuilderBase getBody() {
        return processCustomerLoginBody;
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
